/*
 * Callback that hands a listener a complete list of Word1 values.
 */
package tr.brirovex.bilgepuan.adapter;

import java.util.List;

import tr.brirovex.bilgepuan.manager.api.model.Word1;

public interface OnCustomerListChangedListener {
    void onNoteListChanged(List<Word1> customValues);
}
