package com.cyreno.neonkeyboard.ledkeyboard.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyreno.neonkeyboard.ledkeyboard.R;

/**
 * Binds only an already inflated view, such as the languageLayoutVoice include. It has no inflate
 * method, and the root has no getter.
 */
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
     * Parameters are positional. relativeLayout7 becomes secondContainer and relativeLayout8
     * becomes secondLangRelative, matching the argument order in bind.
     */
    private LanguageLayoutBinding(LinearLayout linearLayout, RelativeLayout languageSlotA, RelativeLayout languageSlotB, RelativeLayout languageSlotC, RelativeLayout languageSlotD, RelativeLayout languageSlotE, RelativeLayout relativeLayout, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2, ImageView imageView3, ImageView imageView4, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8) {
        this.rootView = linearLayout;
        this.languageSlotA = languageSlotA;
        this.languageSlotB = languageSlotB;
        this.languageSlotC = languageSlotC;
        this.languageSlotD = languageSlotD;
        this.languageSlotE = languageSlotE;
        this.firstLangRelative = relativeLayout;
        this.firstLanguageText = textView;
        this.secondLanguageText = textView2;
        this.firstLanguageArrow = imageView;
        this.secondLanguageArrow = imageView2;
        this.mainTitle = linearLayout2;
        this.firstRoundPressImg = imageView3;
        this.secondRoundPressImg = imageView4;
        this.secondContainer = relativeLayout7;
        this.secondLangRelative = relativeLayout8;
    }

    /**
     * The root is cast to LinearLayout. Each lookup searches the whole subtree of view.
     */
    public static LanguageLayoutBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.a;
        // The five slot fields come from ids a to e, which are checked first and in that order.
        RelativeLayout languageSlotA = (RelativeLayout) view.findViewById(R.id.a);
        if (languageSlotA != null) {
            missingId = R.id.b;
            RelativeLayout languageSlotB = (RelativeLayout) view.findViewById(R.id.b);
            if (languageSlotB != null) {
                missingId = R.id.c;
                RelativeLayout languageSlotC = (RelativeLayout) view.findViewById(R.id.c);
                if (languageSlotC != null) {
                    missingId = R.id.d;
                    RelativeLayout languageSlotD = (RelativeLayout) view.findViewById(R.id.d);
                    if (languageSlotD != null) {
                        missingId = R.id.e;
                        RelativeLayout languageSlotE = (RelativeLayout) view.findViewById(R.id.e);
                        if (languageSlotE != null) {
                            missingId = R.id.firstLangRelative;
                            RelativeLayout firstLangRelative = (RelativeLayout) view.findViewById(R.id.firstLangRelative);
                            if (firstLangRelative != null) {
                                // languages1 and languages2 fill the first and second language
                                // text fields. languagesArrow and languagesSecArrow fill the arrow
                                // images.
                                missingId = R.id.languages1;
                                TextView textView = (TextView) view.findViewById(R.id.languages1);
                                if (textView != null) {
                                    missingId = R.id.languages2;
                                    TextView textView2 = (TextView) view.findViewById(R.id.languages2);
                                    if (textView2 != null) {
                                        missingId = R.id.languagesArrow;
                                        ImageView imageView = (ImageView) view.findViewById(R.id.languagesArrow);
                                        if (imageView != null) {
                                            missingId = R.id.languagesSecArrow;
                                            ImageView imageView2 = (ImageView) view.findViewById(R.id.languagesSecArrow);
                                            if (imageView2 != null) {
                                                missingId = R.id.mainTitle;
                                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.mainTitle);
                                                if (linearLayout != null) {
                                                    // roundPressImg and roundPressImgSecLan fill
                                                    // firstRoundPressImg and secondRoundPressImg.
                                                    missingId = R.id.roundPressImg;
                                                    ImageView imageView3 = (ImageView) view.findViewById(R.id.roundPressImg);
                                                    if (imageView3 != null) {
                                                        missingId = R.id.roundPressImgSecLan;
                                                        ImageView imageView4 = (ImageView) view.findViewById(R.id.roundPressImgSecLan);
                                                        if (imageView4 != null) {
                                                            // The id secondC fills secondContainer.
                                                            missingId = R.id.secondC;
                                                            RelativeLayout secondContainer = (RelativeLayout) view.findViewById(R.id.secondC);
                                                            if (secondContainer != null) {
                                                                missingId = R.id.secondLangRelative;
                                                                RelativeLayout secondLangRelative = (RelativeLayout) view.findViewById(R.id.secondLangRelative);
                                                                if (secondLangRelative != null) {
                                                                    return new LanguageLayoutBinding((LinearLayout) view, languageSlotA, languageSlotB, languageSlotC, languageSlotD, languageSlotE, firstLangRelative, textView, textView2, imageView, imageView2, linearLayout, imageView3, imageView4, secondContainer, secondLangRelative);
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
        // The first null lookup ends the chain. A layout lacking several ids reports only the
        // earliest one in this order.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
