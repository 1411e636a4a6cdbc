package tr.brirovex.bilgepuan.adapter;

import android.content.Context;

import java.util.List;

import tr.brirovex.bilgepuan.manager.api.model.Word1;

/**
 * The Word1 list of the word matching game, put in order by dragging.
 */
public class Word1Adapter extends WordAdapter<Word1> {

    public Word1Adapter(Context context, OnStartDragListener dragStartListener, List<Word1> items) {
        super(context, dragStartListener, items);
    }

    @Override
    String nameOf(Word1 item) {
        return item.getName();
    }
}
