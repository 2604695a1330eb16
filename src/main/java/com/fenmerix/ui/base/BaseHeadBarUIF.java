package com.fenmerix.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.fenmerix.headbar.HeadBar;
import com.fenmerix.ui.R;


/**
 * A page with a head bar above its content: {@link #mHeadBar} sits in its own container (hiding
 * {@code mHeadBar.getParent()} hides the bar only) and the content layout goes into
 * {@link #mViewGroup}. The bar's back icon calls {@link #onToolbarBackClick(View)}.
 */
public abstract class BaseHeadBarUIF extends BaseUIF {
	public HeadBar mHeadBar;
	public ViewGroup mViewGroup;

	public abstract void initHeadBar(HeadBar headBar);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (FrameLayout) inflater.inflate(R.layout.base_uif, container, false);
		inflater.inflate(R.layout.uif_base_head_bar, rootView, true);
		mHeadBar = rootView.findViewById(R.id.head_bar);
		mViewGroup = rootView.findViewById(R.id.head_bar_content);
		final int contentLayout = getContentLayout();
		if (contentLayout != 0)
			inflater.inflate(contentLayout, mViewGroup, true);
		mHeadBar.getToolbar().setNavigationIcon(
				AppCompatResources.getDrawable(inflater.getContext(), androidx.appcompat.R.drawable.abc_ic_ab_back_material));
		mHeadBar.getToolbar().setNavigationOnClickListener(this::onToolbarBackClick);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		initHeadBar(mHeadBar);
		super.onViewCreated(view, savedInstanceState);
	}

	/** The back icon of the head bar: leaves the page. */
	public void onToolbarBackClick(View view) {
		hideSoftInput();
		pop();
	}
}
