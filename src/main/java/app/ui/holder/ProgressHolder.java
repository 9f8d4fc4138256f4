/*
 * Holds a list row that shows a loading indicator; it only stores the context and looks up the
 * progress bar view.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.valletia.gov.tdcptourism.R;

public class ProgressHolder extends BaseViewHolder {

    public ProgressHolder(Context context, View itemView) {
        super(context, itemView);
        this.context=context;
    }

    @Override
    public void initViews(View view) {
        ProgressBar progressBar=view.findViewById(R.id.progressBar);

    }
}
