/*
 * Draws a ring: a pale background circle plus two arcs, ensure and btc, each sweeping clockwise
 * from 12 o'clock by its share of maxprogress. initView reads all three values from XML attributes
 * once. onMeasure keeps only exact sizes, and onDraw works out the arc angles again on every draw.
 */
package com.example.administrator.yidiankuang.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.administrator.yidiankuang.R;

public class MyCirProgressBar extends View {
    /**
     * Divisor for both sweep angles; it must be non-zero, since onDraw divides by it.
     */
    int maxprogress;
    int ensrueprogress;
    int btcprogress;
    Paint paintbk;
    Paint pt_ensure;
    Paint pt_btc;
    Path path;
    public MyCirProgressBar(Context context) {
        super(context);
        initView(context,null);
    }

    public MyCirProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public MyCirProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public MyCirProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs);
    }

    public void initView(Context context, AttributeSet attrs){
        paintbk = new Paint();
        // All three paints use an 18 px stroke centred on the path, so 9 px falls on each side;
        // the 20 px inset in onDraw keeps the ring inside the view.
        paintbk.setStrokeWidth(18);
        paintbk.setStyle(Paint.Style.STROKE);
        paintbk.setColor(Color.parseColor("#f8f7fa"));


        pt_ensure = new Paint();
        pt_ensure.setStrokeWidth(18);
        pt_ensure.setStyle(Paint.Style.STROKE);
        pt_ensure.setColor(Color.parseColor("#fad084"));


        pt_btc = new Paint();
        pt_btc.setStrokeWidth(18);
        pt_btc.setStyle(Paint.Style.STROKE);
        pt_btc.setColor(Color.parseColor("#fba880"));


        path = new Path();

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MyCirProgressBar);
        // Attributes are read by their position in the MyCirProgressBar styleable: 0 btc, 1 ensure,
        // 2 max. max defaults to 360 and progress defaults to 0.
        maxprogress=typedArray.getInteger(R.styleable.MyCirProgressBar_cir_max,360);
        ensrueprogress=typedArray.getInteger(R.styleable.MyCirProgressBar_cir_ensure_progress,0);
        btcprogress=typedArray.getInteger(R.styleable.MyCirProgressBar_cir_btc_progress,0);


    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredSize(widthMeasureSpec, true);
        int height = getMeasuredSize(heightMeasureSpec, false);
        setMeasuredDimension(width, height);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
         // A radius of width/2 - 20 matches the arc rectangle's radius only when the view is
         // square.
         canvas.drawCircle(getWidth()/2,getHeight()/2,getWidth()/2-20,paintbk);
         //有边框的Bar
        //  参数1是用来确定圆心的X坐标，参数2是用来确定圆心的Y坐标，参数3是用来确定半径，参数4是画笔对象
        RectF rectF=new RectF(20,20,getWidth()-20,getHeight()-20);

        //loading条起始角度是-90
        int ensureAngle=ensrueprogress*360/maxprogress;
        // Integer math truncates: with max 100 and progress 25, 25*360/100 = 90 degrees; with the
        // default max of 360, progress equals degrees.
        int btcAngle=btcprogress*360/maxprogress;
        Log.d("tag","e:"+ensureAngle+"btc:"+btcAngle);
        // The longer arc is drawn first, so the shorter one paints over its start and both colours
        // stay visible; when the angles are equal, btc goes under ensure.
        if(ensureAngle>btcAngle){
            canvas.drawArc(rectF,-90, ensureAngle, false,pt_ensure);
            canvas.drawArc(rectF,-90, btcAngle, false,pt_btc);
        }else {
            canvas.drawArc(rectF,-90, btcAngle, false,pt_btc);
            canvas.drawArc(rectF,-90, ensureAngle, false,pt_ensure);
        }

    }
    /**
     * 测量view的大小，单位为px
     */
    private int getMeasuredSize(int measureSpec, boolean isWidth) {
        int originSize, resultSize;
        int paddingStart, paddingEnd;
        int specType = MeasureSpec.getMode(measureSpec);
        originSize = MeasureSpec.getSize(measureSpec);
        if (isWidth) {
            paddingStart = getPaddingLeft();
            paddingEnd = getPaddingRight();
        } else {
            paddingStart = getPaddingTop();
            paddingEnd = getPaddingBottom();
        }
        // Only EXACTLY keeps the spec size; AT_MOST and UNSPECIFIED give 0, so the view needs a
        // fixed size from its layout to be visible. Example: a 200 px EXACTLY spec gives 200,
        // while wrap_content usually gives 0.
        switch (specType) {
            case MeasureSpec.EXACTLY:
                resultSize = originSize;  // m = 确切
                break;
            case MeasureSpec.AT_MOST:
                resultSize = 0;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                resultSize = 0;
                break;
        }
        return resultSize;
    }







}
