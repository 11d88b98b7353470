/*
 * Holds five display options for an ad view as plain fields, with setters that store values
 * without checks; a new instance has every colour 0 and a null drawable.
 */
package dg.facebook;

import android.graphics.drawable.Drawable;

/**
 * Colours and the call-to-action background for a filled ad view. A colour of 0 or a null
 * drawable keeps what the layout has.
 */
public class FacebookAdvancedOptions {
    private int backgroundView;
    private int titleTextColor;
    private int socialTextColor;
    /**
     * Stored and returned as the same Drawable object, so a change made to it after setting also
     * shows through the getter.
     */
    private Drawable selectorButton;
    private int buttonTextColor;

    public int getBackgroundView() {
        return backgroundView;
    }

    public void setBackgroundView(int backgroundView) {
        this.backgroundView = backgroundView;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public int getSocialTextColor() {
        return socialTextColor;
    }

    public void setSocialTextColor(int socialTextColor) {
        this.socialTextColor = socialTextColor;
    }

    public Drawable getSelectorButton() {
        return selectorButton;
    }

    public void setSelectorButton(Drawable selectorButton) {
        this.selectorButton = selectorButton;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }
}
