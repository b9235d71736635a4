/*
 * Holds what SectorMenuButton needs to draw one button: a drawable resource id, a padding already
 * converted to pixels, a text, and two flags. The flags decide whether the icon is shown and which
 * entry sits at the bottom as the main button.
 */
package com.hh.ggr.sectionbutton;

import android.content.Context;

/**
 * One button of a SectorMenuButton: an icon, a text, and whether it is the main button.
 */
public class ButtonData {

    private final int iconResId;
    private final int paddingPx;
    private boolean isMainButton;
    private boolean isIconButton;
    private String text = "";

    private ButtonData(int iconResId, int paddingPx) {
        this.iconResId = iconResId;
        this.paddingPx = paddingPx;
    }

    /**
     * Rounds dp to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to
     * 28 px. The private constructor leaves this as the only way to create an instance.
     */
    public static ButtonData buildIconButton(Context context, int iconResId, float paddingDp) {
        ButtonData data = new ButtonData(iconResId,
                (int) (paddingDp * context.getResources().getDisplayMetrics().density + 0.5f));
        data.setIsIconButton(true);
        return data;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getPadding() {
        return paddingPx;
    }

    public boolean isMainButton() {
        return isMainButton;
    }

    public void setIsMainButton(boolean isMainButton) {
        this.isMainButton = isMainButton;
    }

    public boolean isIconButton() {
        return isIconButton;
    }

    public void setIsIconButton(boolean isIconButton) {
        this.isIconButton = isIconButton;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
