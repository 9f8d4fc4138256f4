/*
 * Slider page holder for a local image file: bind decodes the file at its absolute path through
 * AppUtil.loadScaledBitmap and shows the resulting bitmap, ignoring any data that is not a File.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;

import com.valletia.gov.tdcptourism.R;

import java.io.File;

import app.core.util.AppUtil;

public class FileImageHolder extends SliderViewAdapter.ViewHolder implements View.OnClickListener {
    public File file;
    public ImageView imageView;

    public FileImageHolder(Context context, View itemView) {
        super(itemView);

        imageView = (ImageView) itemView.findViewById(R.id.iv_image);
    }

    public void bind(Object data, int position) {

        if (data instanceof File) {
            file = (File) data;

            // The bitmap is produced on the calling thread each time bind runs.
            imageView.setImageBitmap(AppUtil.
                    loadScaledBitmap(file.getAbsolutePath()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
