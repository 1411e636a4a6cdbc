package tr.brirovex.bilgepuan.adapter;

import android.content.Context;

import java.util.List;

import tr.brirovex.bilgepuan.manager.api.model.Word2;

/**
 * The Word2 list of the word matching game, put in order by dragging.
 */
public class Word2Adapter extends WordAdapter<Word2> {

    public Word2Adapter(Context context, OnStartDragListener dragStartListener, List<Word2> items) {
        super(context, dragStartListener, items);
    }

    @Override
    String nameOf(Word2 item) {
        return item.getName();
    }
}
