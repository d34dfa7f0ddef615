package lang.picker.ui.listener;

/**
 * A tap on a row of the first (source) language list, by position.
 */
public interface FirstLanguageClickListener {
    void onSourceLanguageClick(int position);
}
