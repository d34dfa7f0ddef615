/*
 * Shows each LanguageItem's name in a row inflated from LanguagesListItemBinding. A tap on the
 * row's container calls FirstLanguageClickListener.onSourceLanguageClick with the row's adapter
 * position. The list is kept by reference, so the caller maps the position back into the same list
 * it passed in.
 */
package lang.picker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyreno.neonkeyboard.ledkeyboard.binding.LanguagesListItemBinding;
import com.cyreno.neonkeyboard.ledkeyboard.model.LanguageItem;

import java.util.ArrayList;

import lang.picker.ui.listener.FirstLanguageClickListener;

/**
 * Lists language names; a tap reports the row's position to the listener.
 */
public class FirstLanguageAdapter extends RecyclerView.Adapter<FirstLanguageAdapter.ViewHolder> {
    private final ArrayList<LanguageItem> languages;
    private final Context context;
    private final FirstLanguageClickListener listener;

    public FirstLanguageAdapter(ArrayList<LanguageItem> languages, Context context, FirstLanguageClickListener listener) {
        this.languages = languages;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LanguagesListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.binding.selectLanguageText.setText(languages.get(position).getName());
        // The position is read at tap time, not bound here, so it stays correct after rows move.
        // While an update is pending it may be RecyclerView.NO_POSITION (-1).
        holder.binding.container.setOnClickListener(v -> listener.onSourceLanguageClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LanguagesListItemBinding binding;

        ViewHolder(LanguagesListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
