/*
 * Mutable holder for one piece of WebVTT cue text and the style applied to it: the ids of the
 * styles that matched, bit flags, font, and colour, outline, shadow and decoration values. clone
 * builds a fresh instance field by field with its own styleIds list, and isSameStyle compares the
 * styling while leaving text, styleFlags and moniFontName out of the comparison.
 */
package com.renvovan.player.utils.webVtt;

import java.util.ArrayList;

public class VttContentAttribute {
    public String text;
    /**
     * Each instance owns its list; clone copies the elements into a new list, so adding ids to a
     * clone leaves the source unchanged.
     */
    public ArrayList<String> styleIds = new ArrayList<>();
    public int styleFlags;

    /***********************字幕样式***************************/

    public String fontName;

    /**
     * Compared with == in isSameStyle, so 16.0 and 16.000001 count as different styles.
     */
    public double fontSizePx;

    /**
     * 主颜色
     */
    public int mPrimaryColour;

    /**
     * 次颜色
     */
    public int mSecondaryColour;

    /**
     * 粗体
     */
    public boolean mBold;

    /**
     * 斜体
     */
    public boolean mItalic;

    /**
     * 下划线
     */
    public boolean mUnderline;

    /**
     * 删除线
     */
    public boolean mStrikeOut;

    /**
     * 轮廓颜色
     */
    public int mOutlineColour;

    /**
     * 轮廓宽度
     */
    public int mOutlineWidthPx;

    /**
     * 轮廓样式
     */
    public int mBorderStyle;

    /**
     * 背景色
     */
    public int mBackColour;

    /**
     * 阴影颜色
     */
    public int mShadowColor;

    /**
     * 阴影宽度
     */
    public int mShadowWidthPx;

    public String moniFontName;

    /**
     * Builds the copy through the constructor rather than Object.clone, so the class needs no
     * Cloneable; Strings are shared, the list is not.
     */
    @Override
    public VttContentAttribute clone() {
        VttContentAttribute clone = new VttContentAttribute();
        clone.text = text;
        clone.styleIds = new ArrayList<>();
        clone.styleIds.addAll(styleIds);
        clone.styleFlags = styleFlags;

        clone.fontName = fontName;

        clone.fontSizePx = fontSizePx;

        clone.mPrimaryColour = mPrimaryColour;

        clone.mSecondaryColour = mSecondaryColour;

        clone.mBold = mBold;

        clone.mItalic = mItalic;

        clone.mUnderline = mUnderline;

        clone.mOutlineColour = mOutlineColour;

        clone.mOutlineWidthPx = mOutlineWidthPx;

        clone.mShadowColor = mShadowColor;

        clone.mShadowWidthPx = mShadowWidthPx;

        clone.mBackColour = mBackColour;

        clone.mStrikeOut = mStrikeOut;

        clone.mBorderStyle = mBorderStyle;

        return clone;
    }

    @Override
    public String toString() {
        // styleIds is printed under the label overrideStyle.
        return "ContentAttribute{" +
                "text='" + text + '\'' +
                ", overrideStyle='" + styleIds.toString() + '\'' +
                ", fontName='" + fontName + '\'' +
                ", fontSizePx=" + fontSizePx +
                ", mPrimaryColour=" + mPrimaryColour +
                ", mSecondaryColour=" + mSecondaryColour +
                ", mBold=" + mBold +
                ", mItalic=" + mItalic +
                ", mUnderline=" + mUnderline +
                ", mStrikeOut=" + mStrikeOut +
                ", mOutlineColour=" + mOutlineColour +
                ", mOutlineWidthPx=" + mOutlineWidthPx +
                ", mBorderStyle=" + mBorderStyle +
                ", mBackColour=" + mBackColour +
                ", mShadowColor=" + mShadowColor +
                ", mShadowWidthPx=" + mShadowWidthPx +
                '}';
    }

    /**
     * A null argument gives false. The styleIds check uses ArrayList.equals, which is
     * order-sensitive: ["a","b"] and ["b","a"] are not the same style.
     */
    public boolean isSameStyle(VttContentAttribute style) {
        if (style == null) {
            return false;
        }

        // fontName is compared null-safely; two null names match.
        return styleIds.equals(style.styleIds)
                && (this.fontName == null ? style.fontName == null : this.fontName.equals(style.fontName))
                && this.fontSizePx == style.fontSizePx
                && this.mPrimaryColour == style.mPrimaryColour
                && this.mSecondaryColour == style.mSecondaryColour
                && this.mBold == style.mBold
                && this.mItalic == style.mItalic
                && this.mUnderline == style.mUnderline
                && this.mStrikeOut == style.mStrikeOut
                && this.mOutlineColour == style.mOutlineColour
                && this.mOutlineWidthPx == style.mOutlineWidthPx
                && this.mShadowColor == style.mShadowColor
                && this.mShadowWidthPx == style.mShadowWidthPx
                && this.mBackColour == style.mBackColour
                && this.mBorderStyle == style.mBorderStyle;
    }
}
