/*
 * Shows the messages of a conversation as chat bubbles, received ones on the left and sent ones on
 * the right. Each row layout holds both bubbles. Binding shows one and hides the other by message
 * type, and shows a date formatted from a "yyyy-MM-dd HH:mm:ss" string. Holders look up their
 * views by id directly instead of through annotations.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.manager.api.model.ChatMessage;
import tr.brirovex.bilgepuan.util.Time;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ConversationHolder> {

	private List<ChatMessage> mMessages = null;

	public ConversationListAdapter(List<ChatMessage> pMessages) {
		mMessages = pMessages;
	}

	@Override
	public void onBindViewHolder(ConversationHolder pHolder, int pPosition) {

		ChatMessage message = mMessages.get(pPosition);

		// A message whose type matches neither constant changes nothing, so a recycled holder
		// keeps the text and bubble visibility of its earlier row. Calling equals on the constant
		// keeps a null type from throwing.
		if(ChatMessage.TYPE_RECEIVER.equals(message.getType())) {
			pHolder.llLeftMessage.setVisibility(View.VISIBLE);
			pHolder.tvLeft.setText(message.getText());
			pHolder.tvLeftDate.setText(Time.getHumanReadableDate(message.getDate(), "yyyy-MM-dd HH:mm:ss"));
			pHolder.llRightMessage.setVisibility(View.GONE);
		} else if(ChatMessage.TYPE_SENDER.equals(message.getType())) {
			pHolder.llRightMessage.setVisibility(View.VISIBLE);
			pHolder.tvRight.setText(message.getText());
			pHolder.tvRightDate.setText(Time.getHumanReadableDate(message.getDate(), "yyyy-MM-dd HH:mm:ss"));
			pHolder.llLeftMessage.setVisibility(View.GONE);
		}
	}

	@Override
	public ConversationHolder onCreateViewHolder(ViewGroup pParent, int pViewType) {
		// Inflates with the parent's context, so the adapter needs no Context of its own.
		View itemView = LayoutInflater.from(pParent.getContext()).inflate(R.layout.item_conversation_list, pParent, false);
		return new ConversationHolder(itemView);
	}

	@Override
	public int getItemCount() {
        // A null list is replaced once by an empty one, giving a count of 0 instead of a crash;
        // later binds then read from that empty list.
        if(mMessages == null)
            mMessages = new ArrayList<>();
		return mMessages.size();
	}

	public static class ConversationHolder extends RecyclerView.ViewHolder {

		TextView tvRight, tvLeft, tvRightDate, tvLeftDate;
		LinearLayout llRightMessage, llLeftMessage;
		private Context mContext = null;

		public ConversationHolder(View itemView) {
			super(itemView);
			if(itemView != null) {
				llLeftMessage = itemView.findViewById(R.id.llLeftMessage);
				llRightMessage = itemView.findViewById(R.id.llRightMessage);
				tvLeft = itemView.findViewById(R.id.tvLeft);
				tvRight = itemView.findViewById(R.id.tvRight);
				tvLeftDate = itemView.findViewById(R.id.tvLeftDate);
				tvRightDate = itemView.findViewById(R.id.tvRightDate);
			}
		}
	}
}
