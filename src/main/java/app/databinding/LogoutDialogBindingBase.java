/*
 * Base for the logout dialog binding; its constructor accepts the close icon and the two text
 * views but stores none of them and only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class LogoutDialogBindingBase extends androidx.databinding.ViewDataBinding {

    public LogoutDialogBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivClose
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvLogout
        , com.valletia.gov.tdcptourism.widget.CustomTextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
