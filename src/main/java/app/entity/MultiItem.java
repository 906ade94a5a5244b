package app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a multi-type list (comments, replies, "more" rows, placeholders): BRVAH's
 * MultiItemEntity, whose getItemType picks the row's layout.
 */
public interface MultiItem extends MultiItemEntity {
}
