/*
 * Single callback receiving view holders, a player binding and three sizing values.
 */
package text.layout;

import app.holder.BaseViewHolder2;

import java.util.List;

public interface LayoutUpdateListener{
	void update(List<BaseViewHolder2> filter, AbstractVideoPlayerBinding list, float st, int measuredWidth, float unitSize);
}
