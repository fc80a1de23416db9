/*
 * Runs slide animations, loaded from animation resources, on views and changes their visibility
 * when an animation starts or ends. The single INSTANCE acts as a stateless singleton, and each
 * call loads a fresh Animation and attaches its own listener.
 */
package com.brarolix.goldsmith.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarolix.goldsmith.R;

public enum Animations {

	INSTANCE;

	public void slidefromLeft(Context context, final View view,
			final int visibility) {
		Animation animGallery = AnimationUtils.loadAnimation(context,
				R.anim.slidefromleft);
		animGallery.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// Visibility is applied as the slide begins, so passing View.VISIBLE lets a hidden
				// view appear while it slides in.
				view.setVisibility(visibility);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});
		view.startAnimation(animGallery);
	}

	public void slidefromRight(Context context, final View viewToHide,
			final View viewToShow) {
		Animation animGallery = AnimationUtils.loadAnimation(context,
				R.anim.slidefromright);
		animGallery.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// The animated view is set to GONE as soon as its animation starts.
				viewToHide.setVisibility(View.GONE);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// viewToShow appears only after the slide ends, so the two views are never both
				// changed at once.
				viewToShow.setVisibility(View.VISIBLE);
			}
		});
		viewToHide.startAnimation(animGallery);
	}

}
