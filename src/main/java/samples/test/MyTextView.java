package samples.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A caption that draws an outline of the given width and colour around its text, which keeps its
 * own colour. A width of 0 draws no outline.
 */
public class MyTextView extends TextView
{
	int stroke = 0;
	int stroke_color = Color.BLACK;

	public MyTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void set_stroke(int width)
	{
		stroke = width;
	}

	public void set_bt_stroke_color(int color)
	{
		stroke_color = color;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		TextPaint paint = getPaint();
		// Before the first layout getLayout() is null, so only the plain text is drawn.
		if (stroke > 0 && getLayout() != null)
		{
			// The outline is drawn first with the same layout, so the text itself lies on top.
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(stroke);
			paint.setColor(stroke_color);
			// restore undoes the padding shift before super.onDraw draws the text.
			canvas.save();
			canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
			getLayout().draw(canvas);
			canvas.restore();
			// Left as STROKE, super.onDraw would outline the text too.
			paint.setStyle(Paint.Style.FILL);
		}
		super.onDraw(canvas);
	}
}
