/*
 * Lists support topics in a RecyclerView and marks their state. An icon shows whether the client's
 * last message was sent or read, and topics with new operator messages get bold, black, larger
 * titles. A tap on a row looks up the topic's id and passes it to the OnSelectTopic callback given
 * at construction. The model is bound after the manual styling.
 */
package ru.belvitra.myinnor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.databinding.TopicItemBinding;
import ru.belvitra.myinnor.models.Topics;

public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.ViewHolder> {

    ArrayList<Topics> topics;

    private final OnSelectTopic onSelectTopic;
    public interface OnSelectTopic{
        void onItemSelect(int topic_id);
    }

    public TopicsAdapter(Context context, ArrayList<Topics> list, OnSelectTopic onSelectTopic) {
        this.topics = list;
        this.onSelectTopic = onSelectTopic;

    }

    @Override
    public TopicsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TopicItemBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.topic_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicsAdapter.ViewHolder viewHolder, int position) {

        // If both client flags are true, the read icon wins because it is set afterwards; with
        // neither, the row shows no icon.
        viewHolder.binding.vTopicResult.setImageDrawable(null);
        if(topics.get(position).getNew_fromClient()) {
            viewHolder.binding.vTopicResult.setImageResource(R.drawable.message_send);
        }

        if(topics.get(position).getNew_fromClient_no_answer()) {
            viewHolder.binding.vTopicResult.setImageResource(R.drawable.message_read);
        }

        // Both branches set typeface, colour and size, because a recycled holder may still carry
        // the bold style of an earlier topic. Sizes are in sp: 16 for new operator messages and 14
        // otherwise.
        if(topics.get(position).getNew_fromOperator()) {
            viewHolder.binding.tvTopic.setTypeface(null, Typeface.BOLD);
            viewHolder.binding.tvTopic.setTextColor(Color.BLACK);
            viewHolder.binding.tvTopic.setTextSize(16);
        } else {
            viewHolder.binding.tvTopic.setTypeface(null, Typeface.NORMAL);
            // ContextCompat resolves the colour through the row's own context, also on older API
            // levels.
            viewHolder.binding.tvTopic.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.grey_black));
            viewHolder.binding.tvTopic.setTextSize(14);
        }

        viewHolder.binding.rvTopicItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the topic id, not the row position.
                int topic_id = topics.get(position).getId();
                onSelectTopic.onItemSelect(topic_id);
            }
        });

        viewHolder.bind(topics.get(position));

    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TopicItemBinding binding;

        public ViewHolder(TopicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(Topics topic) {
            binding.setTopics(topic);
            binding.executePendingBindings();
        }
    }
}
