/*
 * Each tap flips the activity's isRed flag and starts one of the two rotate animations supplied by
 * the caller on rotateLayout. It also rewrites upText and downText with swapped strings and the C8
 * and C9 colours. The new flag value is then saved under the isRed preference key.
 */
package com.weldeno.jimustock.activity;

import android.view.View;
import android.view.animation.RotateAnimation;

import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.SPUtility;

/**
 * Toggles between the red-up and green-up colour conventions and saves the choice.
 */
class TranslateColorSwitchClickListener
  implements View.OnClickListener
{
  final TranslateActivity activity;
  final RotateAnimation turnDownAnimation;
  final RotateAnimation turnUpAnimation;
  
  TranslateColorSwitchClickListener(TranslateActivity activity, RotateAnimation turnDownAnimation, RotateAnimation turnUpAnimation)
  {
    this.activity = activity;
    this.turnDownAnimation = turnDownAnimation;
    this.turnUpAnimation = turnUpAnimation;
  }
  
  @Override
  public void onClick(View view)
  {
    // When isRed is true, turnDownAnimation plays, upText gets redup in C8, downText gets
    // greendown in C9, and the flag becomes false. The other branch does the reverse with
    // turnUpAnimation, reddown and greenup.
    if (this.activity.isRed)
    {
      this.activity.rotateLayout.startAnimation(this.turnDownAnimation);
      this.activity.upText.setText(this.activity.getResources().getString(R.string.redup));
      this.activity.upText.setTextColor(this.activity.getResources().getColor(R.color.C8));
      this.activity.downText.setText(this.activity.getResources().getString(R.string.greendown));
      this.activity.downText.setTextColor(this.activity.getResources().getColor(R.color.C9));
      this.activity.isRed = false;
    }
    else
    {
      this.activity.rotateLayout.startAnimation(this.turnUpAnimation);
      this.activity.downText.setText(this.activity.getResources().getString(R.string.reddown));
      this.activity.downText.setTextColor(this.activity.getResources().getColor(R.color.C8));
      this.activity.upText.setText(this.activity.getResources().getString(R.string.greenup));
      this.activity.upText.setTextColor(this.activity.getResources().getColor(R.color.C9));
      this.activity.isRed = true;
    }
    // Saving happens after the branch, so the stored value is the one just set; a flag that was
    // true on entry is saved as false.
    SPUtility.add2SP(this.activity, "isRed", this.activity.isRed);
  }
}
