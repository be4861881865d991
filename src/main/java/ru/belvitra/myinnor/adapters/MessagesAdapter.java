/*
 * Renders chat messages in a RecyclerView and styles each row by whether its author equals
 * ClientDoInApps.name. Own messages sit on the right in a blue card with white text, no author
 * label and a sent or read tick. Other messages sit at the start in a white card with black text
 * and the author's name. The styling is applied before the model is bound.
 */
package ru.belvitra.myinnor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.belvitra.myinnor.ClientDoInApps;
import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.databinding.MessageItemBinding;
import ru.belvitra.myinnor.models.Messages;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    ArrayList<Messages> messages;

    public MessagesAdapter(Context context, ArrayList<Messages> list) {
        this.messages = list;

    }

    @Override
    public MessagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MessageItemBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.message_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MessagesAdapter.ViewHolder viewHolder, int position) {

        // When ClientDoInApps.name is null, every message is styled as someone else's. Both
        // branches set every styled property, because ViewHolders are recycled between own and
        // foreign messages.
        if(ClientDoInApps.name != null && ClientDoInApps.name.equals(messages.get(position).getAuthor()))
        {
                viewHolder.binding.cvTopicItem.setCardBackgroundColor(Color.parseColor("#2975F0"));
                viewHolder.binding.textMessage.setTextColor(Color.WHITE);
                viewHolder.binding.rvTopicItem.setGravity(Gravity.RIGHT);
                viewHolder.binding.mesAuthor.setText("");

                // getRead_Mes() must not be null. The string "1" shows the read icon and any other
                // value shows the sent icon, drawn to the right of the date.
                if(messages.get(position).getRead_Mes().equals("1")) {
                    viewHolder.binding.dateMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.message_read, 0);
                }else{
                    viewHolder.binding.dateMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.message_send, 0);
                }

                    }else{

            viewHolder.binding.cvTopicItem.setCardBackgroundColor(Color.WHITE);
            viewHolder.binding.textMessage.setTextColor(Color.BLACK);
            viewHolder.binding.rvTopicItem.setGravity(Gravity.START);
            // Clearing the drawables removes a tick left on a holder that last showed an own
            // message.
            viewHolder.binding.dateMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            viewHolder.binding.mesAuthor.setText(messages.get(position).getAuthor());}

        viewHolder.bind(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MessageItemBinding binding;

        public ViewHolder(MessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Messages messages) {
            binding.setMessages(messages);
            binding.executePendingBindings();
        }
    }
}
