/*
 * Shows a swipeable image gallery. onCreate reads a title, start position, two flags and a list of
 * image paths from the intent and turns each path into a URL. setupGallery then loads the URLs
 * into the pager at the start position, and updatePageCounter writes the "n of N" caption.
 * Notification paths get the push-notification prefix and other non-hotel paths the medium prefix
 * from the first Images row, while hotel paths are used as they are.
 */
package com.valletia.gov.tdcptourism.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.orm.SugarRecord;

import app.databinding.GalleryBinding;
import app.core.presenter.PlaceholderPresenter;
import app.gallery.GalleryPagerAdapter;
import app.gallery.ImageGalleryAdapter;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.sync.Images;
import com.valletia.gov.tdcptourism.base.TDCPActivity;

import java.util.ArrayList;
import java.util.Collections;

public class SiteGalleryActivity extends TDCPActivity implements PlaceholderPresenter.PlaceholderCallback {
	public GalleryBinding binding;
	public PlaceholderPresenter presenter;
	/**
	 * Zero-based index of the image shown first; 0 when the intent gives none.
	 */
	public int startPosition;
	public String[] imageUrls;
	public Images images;
	public String galleryName;
	public boolean isHotel,isNotification;
	/**
	 * Raw paths from the "images" extra; its size is the N in the caption.
	 */
	public ArrayList<String> imageList;
	public int currentPosition;

	/**
	 * The URLs are copied into a list for the adapter, and GalleryPositionListener links the
	 * adapter back to this activity.
	 */
	public void setupGallery(int position) {
		if (getIntent() != null) {
			ArrayList<String> urls = new ArrayList<>();
			Collections.addAll(urls, imageUrls);
			GalleryPagerAdapter adapter = new ImageGalleryAdapter(this, urls, null);
			adapter.listener = new GalleryPositionListener(this);
			// Keeps one page on each side of the current one loaded.
			binding.viewer.setOffscreenPageLimit(1);
			binding.viewer.setAdapter(adapter);
			binding.viewer.setCurrentItem(position);

		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		initActivity(savedInstanceState, this);
		initViews();
		if(getIntent()!=null) {
			galleryName = getIntent().getStringExtra("name");
			startPosition = getIntent().getIntExtra("position", 0);
			isHotel = getIntent().getBooleanExtra("hotel", false);
			isNotification = getIntent().getBooleanExtra("notification", false);
			imageList=getIntent().getStringArrayListExtra("images");
			binding.tvTitle.setText(galleryName);
		}
		// With no list or an empty list, the pager and caption are left empty.
		if(imageList!=null&&imageList.size()>0){
			// The URL prefixes come from the first synced Images row. If no row exists yet, the
			// paths are used without a prefix.
			images = SugarRecord.first(Images.class);
			imageUrls=new String[imageList.size()];
			// Notification and regular images are relative paths; hotel images are full URLs
			for(int i=0;i<imageList.size();i++){
				// The notification flag is checked first, so it wins over the hotel flag when both
				// are set.
				if(isNotification)
					imageUrls[i]=(images != null ? images.getPushNotification() : "")+imageList.get(i);
				else if(isHotel){
					imageUrls[i]=imageList.get(i);
				}else{
					imageUrls[i]=(images != null ? images.getMedium() : "")+imageList.get(i);
				}
			}
			setupGallery(startPosition);
			updatePageCounter(startPosition);
		}
	}

	public void updatePageCounter(int position) {
		// The position is zero-based, so the first image reads "1 of N".
		binding.tvCaption.setText((position + 1) + " of " + imageList.size());
	}

	/**
	 * Takes a one-based page number and converts it to the zero-based position that
	 * updatePageCounter expects.
	 */
	public void showPageNumber(int pageNumber) {
		updatePageCounter(pageNumber - 1);
	}

	public void initViews() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_site_gallery);
		setSupportActionBar(binding.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("");
		presenter = new PlaceholderPresenter(this);
		presenter.setCallback(this);
		binding.setModel(presenter);
	}

	/**
	 * Tells the gallery which page the pager shows.
	 */
	public static class GalleryPositionListener implements GalleryPagerAdapter.PositionListener {
		/**
		 * The gallery activity this listener reports page positions to.
		 */
		public final SiteGalleryActivity activity;

		public GalleryPositionListener(SiteGalleryActivity activity) {
			this.activity = activity;
		}
	}

}
