/*
 * Handles a click on one plan row of the VIP screen by passing the row's fixed position to the
 * activity's selectPlan, so that position must match the row's place in the activity's plan list.
 */
package com.jaldavan.user;

import android.view.View;

public final class PlanClickListener implements View.OnClickListener {
    public final VipActivity activity;
    public final int planIndex;

    public PlanClickListener(VipActivity activity, int planIndex) {
        this.activity = activity;
        this.planIndex = planIndex;
    }

    @Override
    public final void onClick(View view) {
        int initialIndex = VipActivity.INITIAL_INDEX;
        activity.selectPlan(planIndex);
    }
}
