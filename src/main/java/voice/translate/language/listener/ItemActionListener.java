package voice.translate.language.listener;

/**
 * The copy, share and delete buttons of a voice history row, by position.
 */
public interface ItemActionListener {
    void onCopyClicked(int position);

    void onShareClicked(int position);

    void onDeleteClicked(int position);
}
