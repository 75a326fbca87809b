/*
 * An ImageView that takes the full width offered to it when it holds a drawable, with a height
 * that keeps the drawable's aspect ratio; without a drawable it measures like a plain ImageView.
 */
package renriria.photoframe.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class My_Imageview extends ImageView {

    public My_Imageview(Context context) {
        super(context);
    }

    public My_Imageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public My_Imageview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {

        Drawable d = getDrawable();

        if(d!=null){
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Multiplies before dividing to keep integer precision: width 1080 and a 400×300
            // drawable give 300*1080/400 = 810.
            int height = d.getIntrinsicHeight() * width / d.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
