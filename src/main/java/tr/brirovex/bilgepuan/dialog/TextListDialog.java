/*
 * Shows strings in a dialog and reports a tap through Callback before closing. The adapter wraps
 * one final list, so setTextList may run before or after the view exists. If it runs before,
 * initScreen later builds the adapter over the filled list. If it runs after, notifyDataSetChanged
 * refreshes the list.
 */
package tr.brirovex.bilgepuan.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import tr.brirovex.bilgepuan.R;

/**
 * Dialog that lists texts (e.g. cities); a tap reports the text and its index, then closes.
 */
public class TextListDialog extends BaseDialog implements AdapterView.OnItemClickListener {

    @BindView(R.id.lvTextList)
    ListView lvTextList;

    private final List<String> mTextList = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private Callback mCallback;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_text_list;
    }

    @Override
    public void initScreen() {
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mTextList);
        lvTextList.setAdapter(mAdapter);
    }

    @Override
    public void bindEvents() {
        lvTextList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mCallback != null) {
            // position indexes mTextList directly because the adapter wraps that same list; with
            // no callback the tap only closes the dialog.
            mCallback.onTextSelected(position, mTextList.get(position));
        }
        dismiss();
    }

    /**
     * Replaces the texts; a dialog on screen shows the new ones at once.
     */
    public void setTextList(List<String> textList) {
        // Clear and addAll keep the list instance the adapter holds; assigning a new list would
        // leave the adapter showing the old one.
        mTextList.clear();
        mTextList.addAll(textList);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {

        void onTextSelected(int index, String content);
    }
}
