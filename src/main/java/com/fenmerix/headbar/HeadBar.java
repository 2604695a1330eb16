package com.fenmerix.headbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import app.listener.OnViewClickListener;
import app.util.AppUtils;

/**
 * The title bar of a page: a Toolbar (child 0, with the back/navigation icon), the centred title
 * (child 1) and the right-hand menu container (child 2). A tap on a menu item calls
 * {@link #onViewClickListener} with the item's index.
 */
public class HeadBar extends FrameLayout {
	private final Toolbar toolbar;
	/** The centred title. */
	public TextView titleView;
	/** The small line under the title (setTitleAndMenu with a small title). */
	public TextView smallTitleView;
	/** The right-hand menu container. */
	public LinearLayout mRightParentLayout;
	public OnViewClickListener onViewClickListener;

	public HeadBar(Context context) {
		this(context, null);
	}

	public HeadBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The page title is shown centred by titleView; the Toolbar reports it as its title.
		toolbar = new Toolbar(context) {
			@Override
			public CharSequence getTitle() {
				return titleView.getText();
			}
		};
		addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		LinearLayout titles = new LinearLayout(context);
		titles.setOrientation(LinearLayout.VERTICAL);
		titles.setGravity(Gravity.CENTER);
		LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		titleParams.leftMargin = AppUtils.dp2px(72f);
		titleParams.rightMargin = AppUtils.dp2px(72f);
		titleView = (TextView) LayoutInflater.from(context).inflate(R.layout.headbar_center_title, titles, false);
		titles.addView(titleView);
		smallTitleView = new TextView(context);
		smallTitleView.setTextSize(11f);
		smallTitleView.setGravity(Gravity.CENTER);
		smallTitleView.setVisibility(GONE);
		titles.addView(smallTitleView);
		addView(titles, titleParams);

		mRightParentLayout = new LinearLayout(context);
		// Holds one item: an icon with its word under it, or a text.
		mRightParentLayout.setOrientation(LinearLayout.VERTICAL);
		mRightParentLayout.setGravity(Gravity.CENTER);
		addView(mRightParentLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
				Gravity.END | Gravity.CENTER_VERTICAL));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The title keeps clear of the right-hand menu, whose word can be wider than its icon.
		measureChild(mRightParentLayout, widthMeasureSpec, heightMeasureSpec);
		LayoutParams titleParams = (LayoutParams) ((View) titleView.getParent()).getLayoutParams();
		titleParams.rightMargin = Math.max(AppUtils.dp2px(72f), mRightParentLayout.getMeasuredWidth());
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public Toolbar getToolbar() {
		return toolbar;
	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
		smallTitleView.setVisibility(GONE);
	}

	/** Title with one icon button on the right. */
	public void setTitleAndMenu(CharSequence title, @DrawableRes int icon) {
		setTitle(title);
		setMenu(icon);
	}

	/** Title, a small line under it and, unless icon is 0, one icon button on the right. */
	public void setTitleAndMenu(CharSequence title, CharSequence smallTitle, @DrawableRes int icon) {
		titleView.setText(title);
		smallTitleView.setText(smallTitle);
		smallTitleView.setVisibility(smallTitle == null || smallTitle.length() == 0 ? GONE : VISIBLE);
		mRightParentLayout.removeAllViews();
		if (icon != 0) setMenu(icon);
	}

	/** Title with one text button on the right. */
	public void setTitleAndRightText(CharSequence title, CharSequence text) {
		setTitle(title);
		mRightParentLayout.removeAllViews();
		TextView menu = new TextView(getContext());
		menu.setText(text);
		menu.setGravity(Gravity.CENTER);
		int padding = AppUtils.dp2px(12f);
		menu.setPadding(padding, 0, padding, 0);
		addMenuItem(menu, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Replaces the right-hand menu with one icon button and, under the icon, the word that names
	 * it (a tap on the word is a tap on the icon).
	 */
	public void setMenu(@DrawableRes int icon) {
		mRightParentLayout.removeAllViews();
		ImageView menu = new ImageView(getContext());
		menu.setImageResource(icon);
		int padding = AppUtils.dp2px(12f);
		int word = menuWord(icon);
		if (word == 0) {
			menu.setPadding(padding, padding, padding, padding);
			addMenuItem(menu, ViewGroup.LayoutParams.MATCH_PARENT);
			return;
		}
		menu.setPadding(padding, AppUtils.dp2px(4f), padding, 0);
		addMenuItem(menu, ViewGroup.LayoutParams.WRAP_CONTENT);
		TextView label = new TextView(getContext());
		label.setText(word);
		label.setTextSize(11f);
		label.setGravity(Gravity.CENTER);
		label.setPadding(AppUtils.dp2px(4f), 0, AppUtils.dp2px(4f), AppUtils.dp2px(4f));
		label.setOnClickListener(v -> menu.performClick());
		mRightParentLayout.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** The string that names what a menu icon's tap does, or 0. */
	private static int menuWord(@DrawableRes int icon) {
		if (icon == R.mipmap.ic_menu_online) return R.string.call_service_title;
		if (icon == R.mipmap.ic_menu_save) return R.string.confirm;
		if (icon == R.mipmap.ic_menu_record) return R.string.open_card_menu_record;
		if (icon == R.mipmap.ic_menu_setting) return R.string.person_setting_title;
		return 0;
	}

	private void addMenuItem(View item, int height) {
		final int index = mRightParentLayout.getChildCount();
		item.setOnClickListener(v -> {
			if (onViewClickListener != null) onViewClickListener.onViewClick(index, v);
		});
		mRightParentLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
	}
}
