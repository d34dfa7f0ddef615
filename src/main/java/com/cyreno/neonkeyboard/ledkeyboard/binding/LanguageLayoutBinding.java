/*
 * Wraps an already inflated view tree by looking up fifteen required children;
 * VoiceTranslateBinding binds it over its languageLayoutVoice subtree. Unlike the other bindings
 * it has no inflate methods or getRoot, only bind. bind checks each child in a fixed order and
 * throws a NullPointerException naming the first one absent. The root must be a LinearLayout, and
 * a returned binding never holds a null field.
 */
package com.cyreno.neonkeyboard.ledkeyboard.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyreno.neonkeyboard.ledkeyboard.R;

public final class LanguageLayoutBinding {
    public final ImageView firstLanguageArrow;
    public final TextView firstLanguageText;
    public final RelativeLayout firstLangRelative;
    public final ImageView firstRoundPressImg;
    public final LinearLayout mainTitle;
    private final LinearLayout rootView;
    public final RelativeLayout secondContainer;
    public final ImageView secondLanguageArrow;
    public final TextView secondLanguageText;
    public final RelativeLayout secondLangRelative;
    public final ImageView secondRoundPressImg;
    public final RelativeLayout languageSlotA;
    public final RelativeLayout languageSlotB;
    public final RelativeLayout languageSlotC;
    public final RelativeLayout languageSlotD;
    public final RelativeLayout languageSlotE;

    /**
     * Fifteen children of only four types are passed by position, with five RelativeLayouts in a
     * row among them. Swapping two arguments in the call in bind would still compile but wire the
     * wrong views, so that call must follow this parameter order, not the field order.
     */
    private LanguageLayoutBinding(LinearLayout rootView, RelativeLayout languageSlotA, RelativeLayout languageSlotB, RelativeLayout languageSlotC, RelativeLayout languageSlotD, RelativeLayout languageSlotE, RelativeLayout firstLangRelative, TextView firstLanguageText, TextView secondLanguageText, ImageView firstLanguageArrow, ImageView secondLanguageArrow, LinearLayout mainTitle, ImageView firstRoundPressImg, ImageView secondRoundPressImg, RelativeLayout secondContainer, RelativeLayout secondLangRelative) {
        this.rootView = rootView;
        this.languageSlotA = languageSlotA;
        this.languageSlotB = languageSlotB;
        this.languageSlotC = languageSlotC;
        this.languageSlotD = languageSlotD;
        this.languageSlotE = languageSlotE;
        this.firstLangRelative = firstLangRelative;
        this.firstLanguageText = firstLanguageText;
        this.secondLanguageText = secondLanguageText;
        this.firstLanguageArrow = firstLanguageArrow;
        this.secondLanguageArrow = secondLanguageArrow;
        this.mainTitle = mainTitle;
        this.firstRoundPressImg = firstRoundPressImg;
        this.secondRoundPressImg = secondRoundPressImg;
        this.secondContainer = secondContainer;
        this.secondLangRelative = secondLangRelative;
    }

    /**
     * Lookups search the view and all its descendants, so each id only has to exist somewhere in
     * this subtree, not as a direct child.
     */
    public static LanguageLayoutBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.a;
        // The first five lookups use single-letter resource ids, each stored in the matching
        // languageSlot field.
        RelativeLayout languageSlotA = view.findViewById(R.id.a);
        if (languageSlotA != null) {
            missingId = R.id.b;
            RelativeLayout languageSlotB = view.findViewById(R.id.b);
            if (languageSlotB != null) {
                missingId = R.id.c;
                RelativeLayout languageSlotC = view.findViewById(R.id.c);
                if (languageSlotC != null) {
                    missingId = R.id.d;
                    RelativeLayout languageSlotD = view.findViewById(R.id.d);
                    if (languageSlotD != null) {
                        missingId = R.id.e;
                        RelativeLayout languageSlotE = view.findViewById(R.id.e);
                        if (languageSlotE != null) {
                            missingId = R.id.firstLangRelative;
                            RelativeLayout firstLangRelative = view.findViewById(R.id.firstLangRelative);
                            if (firstLangRelative != null) {
                                missingId = R.id.languages1;
                                // From here on the field names differ from the ids. languages1 and
                                // languages2 fill firstLanguageText and secondLanguageText, and
                                // languagesArrow and languagesSecArrow fill the two arrow fields;
                                // only these lookups record the pairing.
                                TextView firstLanguageText = view.findViewById(R.id.languages1);
                                if (firstLanguageText != null) {
                                    missingId = R.id.languages2;
                                    TextView secondLanguageText = view.findViewById(R.id.languages2);
                                    if (secondLanguageText != null) {
                                        missingId = R.id.languagesArrow;
                                        ImageView firstLanguageArrow = view.findViewById(R.id.languagesArrow);
                                        if (firstLanguageArrow != null) {
                                            missingId = R.id.languagesSecArrow;
                                            ImageView secondLanguageArrow = view.findViewById(R.id.languagesSecArrow);
                                            if (secondLanguageArrow != null) {
                                                missingId = R.id.mainTitle;
                                                LinearLayout mainTitle = view.findViewById(R.id.mainTitle);
                                                if (mainTitle != null) {
                                                    missingId = R.id.roundPressImg;
                                                    // roundPressImg pairs with firstRoundPressImg, and
                                                    // roundPressImgSecLan with secondRoundPressImg.
                                                    // Renaming an id in the layout therefore needs the
                                                    // matching line here changed too.
                                                    ImageView firstRoundPressImg = view.findViewById(R.id.roundPressImg);
                                                    if (firstRoundPressImg != null) {
                                                        missingId = R.id.roundPressImgSecLan;
                                                        ImageView secondRoundPressImg = view.findViewById(R.id.roundPressImgSecLan);
                                                        if (secondRoundPressImg != null) {
                                                            missingId = R.id.secondC;
                                                            // secondC fills secondContainer and is a different
                                                            // id from secondLangRelative, which is looked up
                                                            // next.
                                                            RelativeLayout secondContainer = view.findViewById(R.id.secondC);
                                                            if (secondContainer != null) {
                                                                missingId = R.id.secondLangRelative;
                                                                RelativeLayout secondLangRelative = view.findViewById(R.id.secondLangRelative);
                                                                if (secondLangRelative != null) {
                                                                    // Reached only after all fifteen lookups succeed.
                                                                    // The cast throws ClassCastException if the root is
                                                                    // not a LinearLayout; when called from
                                                                    // VoiceTranslateBinding, that root is the view with
                                                                    // id languageLayoutVoice.
                                                                    return new LanguageLayoutBinding((LinearLayout) view, languageSlotA, languageSlotB, languageSlotC, languageSlotD, languageSlotE, firstLangRelative, firstLanguageText, secondLanguageText, firstLanguageArrow, secondLanguageArrow, mainTitle, firstRoundPressImg, secondRoundPressImg, secondContainer, secondLangRelative);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if a, b and c are found but d is not, missingId is R.id.d. The message
        // names that resource, and the eleven lookups after it never run.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
