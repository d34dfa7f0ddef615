/*
 * Binds a list of HistoryItem to rows inflated from SpeechHistoryItemBinding, showing both
 * language names and texts. Taps on a row's copy, share and delete images go to the
 * ItemActionListener with the row's adapter position, so the listener looks the item up in the
 * same list it passed in. The adapter keeps that list by reference, so a caller that changes it
 * must notify the adapter.
 */
package com.cyreno.neonkeyboard.ledkeyboard.voicehistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyreno.neonkeyboard.ledkeyboard.binding.SpeechHistoryItemBinding;
import com.cyreno.neonkeyboard.ledkeyboard.model.HistoryItem;

import java.util.ArrayList;

import voice.translate.language.listener.ItemActionListener;

/**
 * Voice history rows: both languages with their texts, and copy, share and delete buttons that
 * report the row's position.
 */
public class VoiceHistoryAdapter extends RecyclerView.Adapter<VoiceHistoryAdapter.ViewHolder> {
    private final ArrayList<HistoryItem> history;
    private final Context context;
    private final ItemActionListener listener;

    public VoiceHistoryAdapter(ArrayList<HistoryItem> history, Context context, ItemActionListener listener) {
        this.history = history;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(SpeechHistoryItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HistoryItem item = history.get(position);
        holder.binding.firstLangName.setText(item.getFirstLang());
        holder.binding.firstLangText.setText(item.getFirstText());
        holder.binding.secondLangName.setText(item.getSecondLang());
        holder.binding.secondLangText.setText(item.getSecondText());
        // The position is read when the tap happens rather than captured here, so it stays right
        // after earlier rows are removed. During a pending update it can be
        // RecyclerView.NO_POSITION (-1), which the listener receives as is.
        holder.binding.copyImg.setOnClickListener(v -> listener.onCopyClicked(holder.getAdapterPosition()));
        holder.binding.shareImg.setOnClickListener(v -> listener.onShareClicked(holder.getAdapterPosition()));
        holder.binding.deleteImg.setOnClickListener(v -> listener.onDeleteClicked(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final SpeechHistoryItemBinding binding;

        ViewHolder(SpeechHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
