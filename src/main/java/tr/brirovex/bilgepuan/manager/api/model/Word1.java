package tr.brirovex.bilgepuan.manager.api.model;

/**
 * Holds a name and an int position.
 */
public class Word1 {

	private String name;

	private int posiçao;

	public int getPosiçao() {
		return posiçao;
	}

	public void setPosiçao(int posiçao) {
		this.posiçao = posiçao;
	}

	public Word1() {
	}

	/**
	 * Copies only the name; the new object's position keeps its default of 0.
	 */
	public Word1(Word1 word) {
		this.name = word.name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
