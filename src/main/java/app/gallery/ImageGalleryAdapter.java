/*
 * Gallery adapter that builds a GalleryItemView per page, loading the URL at that position and
 * returning the view itself as the page key.
 */
package app.gallery;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valletia.gov.tdcptourism.slider.GalleryViewPager;

import java.util.List;

public class ImageGalleryAdapter extends GalleryPagerAdapter {
	public ImageView imageView;

	public ImageGalleryAdapter(Context context, List<String> images, ImageView imageView) {
		super(context, images);
		this.imageView = imageView;
	}


	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		GalleryItemView itemView = new GalleryItemView(context);
		String picUrl = images.get(position);

        itemView.loadImage(picUrl,imageView);


		itemView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		container.addView(itemView, 0);
		return itemView;
	}

	

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The super call must come first: it resets zoom on the pager's previous image, and only
		// then is imageView pointed at the new page's image.
		super.setPrimaryItem(container, position, object);
		((GalleryViewPager) container).imageView = ((GalleryItemView) object).getImageView();
	}
}
