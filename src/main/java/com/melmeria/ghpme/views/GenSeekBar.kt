/*
 * Draws a circular dial whose arc length tracks an integer progress, and lets the user change that
 * progress by dragging around the centre. Progress is stored in deg offset by 2, so progress
 * equals deg minus 2. The progress property, onTouchEvent and onDraw all read or write that one
 * field. Attributes are read once in init, and onLayout derives the centre, stroke widths and text
 * sizes from the view size. onDraw rebuilds the labels from progress and reports progress to the
 * listener. setValueString formats a millisecond duration into the main label, but while the view
 * is enabled onDraw overwrites that label on its next pass.
 */
package com.melmeria.ghpme.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

import com.melmeria.ghpme.R

import java.util.Locale
import kotlin.math.floor
import kotlin.math.sqrt

/**
 * Square dial view configured through the GenSeekBar styleable attributes.
 */
class GenSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var min = 0
    private val valueLabelPaint: Paint = Paint()
    private val descriptionLabelPaint: Paint = Paint()
    private val circlePaint: Paint = Paint()
    private val progressCirclePaint: Paint = Paint()
    /**
     * Holds progress plus 2; touch handling clamps it to the range min + 2 to max + 2.
     */
    private var deg = 3f
    private var currdeg = 0f
    /**
     * Last touch angle quantised into steps; it is the reference from which each move's step
     * difference is taken.
     */
    private var downdeg = 0f
    private var progressPrimaryColor: Int = Color.parseColor("#FFA036")
    private var progressSecondaryColor: Int = Color.parseColor("#111111")
    var valueIsResin = true
        private set
    private var max = 100
    private var valueLabelText: String = ""
    var descriptionLabelText: String? = ""
    private var valueLabelColor = Color.WHITE
    private var descriptionLabelColor = Color.WHITE
    private var labelFont: Int = 0
    private var labelStyle: Int = 0
    /**
     * Degrees left open on each side of the bottom of the ring; with 30 the arc starts at 120
     * degrees and sweeps 300.
     */
    private var startOffset = 30
    private var srcIcon = -1
    private var iconDrawable: Drawable? = null
    private var backgroundDrawable: Drawable? = null
    private var mProgressChangeListener: OnProgressChangedListener? = null
    /**
     * Centre of the view, set in onLayout; both are zero until the first layout.
     */
    private var midx = 0f
    private var midy = 0f
    private val oval = RectF()

    init {
        init(context, attrs)
    }

    fun setOnProgressChangedListener(l: OnProgressChangedListener?) {
        mProgressChangeListener = l
    }

    interface OnProgressChangedListener {
        fun onProgressChanged(progress: Int)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GenSeekBar)
        // Goes through the progress setter, so deg becomes this value plus 2, but deg is replaced
        // again below.
        progress = a.getInt(R.styleable.GenSeekBar_start_progress, 1)
        progressPrimaryColor = a.getColor(R.styleable.GenSeekBar_progress_primary_color, progressPrimaryColor)
        progressSecondaryColor =
            a.getColor(R.styleable.GenSeekBar_progress_secondary_color, progressSecondaryColor)
        valueIsResin = a.getBoolean(R.styleable.GenSeekBar_value_type_is_resin, true)
        valueLabelColor = a.getColor(R.styleable.GenSeekBar_value_label_color, valueLabelColor)
        descriptionLabelColor =
            a.getColor(R.styleable.GenSeekBar_description_label_color, descriptionLabelColor)
        labelFont = a.getResourceId(R.styleable.GenSeekBar_label_font, 0)
        labelStyle = a.getInt(R.styleable.GenSeekBar_label_style, 0)
        startOffset = a.getInt(R.styleable.GenSeekBar_start_offset, 30)
        max = a.getInt(R.styleable.GenSeekBar_max, 25)
        min = a.getInt(R.styleable.GenSeekBar_min, 1)
        // The starting position comes from min for resin dials and from max otherwise; for example
        // min 1 gives deg 3 (progress 1) and max 25 gives deg 27 (progress 25).
        deg = if (valueIsResin) {
            a.getInt(R.styleable.GenSeekBar_min, 1) + 2f
        } else {
            a.getInt(R.styleable.GenSeekBar_max, 25) + 2f
        }
        srcIcon = a.getResourceId(R.styleable.GenSeekBar_src_icon, -1)
        descriptionLabelText = a.getString(R.styleable.GenSeekBar_description_text)
        // All attribute reads must come before recycle; the typed array cannot be used afterwards.
        a.recycle()
        valueLabelPaint.isAntiAlias = true
        valueLabelPaint.style = Paint.Style.FILL
        valueLabelPaint.isFakeBoldText = true
        valueLabelPaint.textAlign = Paint.Align.CENTER
        descriptionLabelPaint.isAntiAlias = true
        descriptionLabelPaint.style = Paint.Style.FILL
        descriptionLabelPaint.isFakeBoldText = true
        descriptionLabelPaint.textAlign = Paint.Align.CENTER
        // Must run after labelFont and labelStyle have been read above.
        generateTypeface()
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.STROKE
        progressCirclePaint.isAntiAlias = true
        progressCirclePaint.style = Paint.Style.STROKE
        circlePaint.color = progressSecondaryColor
        progressCirclePaint.color = progressPrimaryColor
        valueLabelPaint.color = valueLabelColor
        descriptionLabelPaint.color = descriptionLabelColor
        // -1 is the default passed to getResourceId, so the icon is loaded only when src_icon is
        // set.
        if (srcIcon != -1) {
            iconDrawable = AppCompatResources.getDrawable(context, srcIcon)
        }
        backgroundDrawable = AppCompatResources.getDrawable(context, R.drawable.y8)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Forces a square using the smaller side; for example 400 by 300 is measured as 300 by
        // 300.
        val size = measuredWidth.coerceAtMost(measuredHeight)
        setMeasuredDimension(size, size)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Integer division happens before the conversion, so a 301 px width puts the centre at
        // 150.
        midx = (width / 2).toFloat()
        midy = (height / 2).toFloat()
        // Strokes and text scale with height; at 300 px the ring is 1.2 px, the progress arc 3 px,
        // the value text 12 px and the description 6 px.
        circlePaint.strokeWidth = height * 0.004f
        progressCirclePaint.strokeWidth = height * 0.01f
        valueLabelPaint.textSize = height * 0.04f
        descriptionLabelPaint.textSize = height * 0.02f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One sixteenth of the width and height, used as grid units for the drawable bounds.
        val l = width / 16
        val k = height / 16
        if (isEnabled) {
            if (valueIsResin) {
                valueLabelText = progress.toString()
                descriptionLabelText = resources.getString(R.string.pr_resin_title)
            } else {
                // In non-resin mode progress counts hours; 50 gives 2 days 2 hours, which uses the
                // short pr_resin_d and pr_resin_h units, and 48 gives 2 with pr_resin_ds.
                val days = progress / 24
                val hrs = progress % 24
                // The plural string is used only for counts above 1; counts of 0 and 1 use the
                // singular.
                val daySpelled = if (days > 1)
                    resources.getString(R.string.pr_resin_ds) else resources.getString(
                    R.string.pr_resin_da
                )
                val hourSpelled = if (hrs > 1)
                    resources.getString(R.string.pr_resin_hs) else resources.getString(
                    R.string.pr_resin_ho
                )
                valueLabelText = if (days == 0) {
                    "$hrs $hourSpelled"
                } else if (hrs == 0) {
                    "$days $daySpelled"
                } else {
                    days.toString() + " " + resources.getString(R.string.pr_resin_d) + " " + hrs + " " + resources.getString(
                        R.string.pr_resin_h
                    )
                }
                descriptionLabelText = resources.getString(R.string.pr_parametric_title)
            }
        }
        // Runs on every draw, including the ones triggered by invalidate from touch or the setter,
        // and reports deg minus 2, the same value as progress.
        mProgressChangeListener?.onProgressChanged((deg - 2).toInt())
        // The ring radius is 45% of the smaller half-size; at 300 px that is 150 * 0.45 = 67.5,
        // truncated to 67.
        val r = (midx.coerceAtMost(midy) * 0.45).toInt()
        val swpangle = 360 - 2 * startOffset
        if (backgroundDrawable != null) {
            // The background extends two grid units past every edge of the view.
            backgroundDrawable!!.setBounds(-l * 2, -k * 2, l * 18, k * 18)
            backgroundDrawable!!.draw(canvas)
        }
        if (iconDrawable != null) {
            // The icon fills the middle square, from 6/16 to 10/16 of each side.
            iconDrawable!!.setBounds(l * 6, k * 6, l * 10, k * 10)
            iconDrawable!!.draw(canvas)
        }
        oval.set(midx - r, midy - r, midx + r, midy + r)
        //各部分绘制
        canvas.drawArc(oval, 90f + startOffset, swpangle.toFloat(), false, circlePaint)
        // The sweep is swpangle / max * progress, with deg capped at max + 2; for example sweep
        // 300, max 25 and progress 10 give 120 degrees.
        canvas.drawArc(
            oval,
            90f + startOffset,
            swpangle.toFloat() / max * (deg.coerceAtMost((max + 2).toFloat()) - 2),
            false,
            progressCirclePaint
        )
        // Places the baseline so that the text's descent ends 0.95 r below the centre; the
        // description below uses 1.15 r.
        var y = midy + (0.95 * r).toFloat() - valueLabelPaint.fontMetrics.descent
        canvas.drawText(
            valueLabelText.uppercase(Locale.ROOT),
            midx,
            y,
            valueLabelPaint
        )
        y = midy + (1.15 * r).toFloat() - descriptionLabelPaint.fontMetrics.descent
        val description = descriptionLabelText
        // The description is null when the attribute is absent and onDraw has not yet replaced it,
        // in which case it is skipped.
        if (description != null)
            canvas.drawText(
                description.uppercase(Locale.ROOT),
                midx,
                y,
                descriptionLabelPaint
            )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            // Disabled - ignore
            return false
        }
        // Touches farther than 0.7 of the smaller half-size go to the default handling; in a 300
        // px view that limit is 105 px.
        if (getDistance(
                event.x, event.y,
                midx, midy
            ) > ((midx.coerceAtMost(midy)) * 0.7).toInt()
        ) {
            // Out of range - ignore
            return super.onTouchEvent(event)
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            // With y pointing down, atan2 measures clockwise from the +x axis; subtracting 90 and
            // wrapping puts 0 straight down, in the range 0 to 360.
            downdeg = ((Math.atan2(
                (event.y - midy).toDouble(),
                (event.x - midx).toDouble()
            ) * 180 / Math.PI).toFloat()) - 90
            if (downdeg < 0) {
                downdeg += 360
            }
            // Quantises the angle into max + 5 steps; with max 25, 180 degrees becomes floor(15) =
            // 15.
            downdeg = floor((downdeg / 360 * (max + 5)).toDouble()).toInt().toFloat()
            return true
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            currdeg = ((Math.atan2(
                (event.y - midy).toDouble(),
                (event.x - midx).toDouble()
            ) * 180 / Math.PI).toFloat()) - 90
            if (currdeg < 0) {
                currdeg += 360
            }
            currdeg = floor((currdeg / 360 * (max + 5)).toDouble()).toInt().toFloat()
            // A jump across the bottom point, from above 0.75 to below 0.25 of max + 4 or the
            // reverse, counts as a single step back or forward rather than a jump around the whole
            // ring.
            if ((currdeg / (max + 4) > 0.75f) && (downdeg / (max + 4) < 0.25f)) {
                deg += -1
                if (deg < min + 2) {
                    deg = min + 2f
                }
            } else if ((downdeg / (max + 4) > 0.75f) && (currdeg / (max + 4) < 0.25f)) {
                deg += 1
                if (deg > max + 2) {
                    deg = max + 2f
                }
            } else {
                // Otherwise adds the step difference and clamps it to min + 2 to max + 2.
                deg += currdeg - downdeg
                if (deg > max + 2) {
                    deg = max + 2f
                }
                if (deg < min + 2) {
                    deg = min + 2f
                }
            }
            // Makes this position the new reference, so each move adds only its own increment.
            downdeg = currdeg
            invalidate()
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // On touch down the parent is told not to intercept, so a scrolling container cannot take
        // over the drag.
        if (parent != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN ->
                    // Disallow the parent to intercept touch events.
                    parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun generateTypeface() {
        // A labelFont of 0 keeps the default typeface.
        var typeface = Typeface.DEFAULT
        if (labelFont != 0) {
            typeface = ResourcesCompat.getFont(context, labelFont)
        }
        // Styles 0 to 3 map to normal, bold, italic and bold italic; any other value leaves the
        // paints' typefaces unchanged.
        when (labelStyle) {
            0 -> {
                valueLabelPaint.typeface = typeface
                descriptionLabelPaint.typeface = typeface
            }
            1 -> {
                valueLabelPaint.typeface = Typeface.create(typeface, Typeface.BOLD)
                descriptionLabelPaint.typeface = Typeface.create(typeface, Typeface.BOLD)
            }
            2 -> {
                valueLabelPaint.typeface = Typeface.create(typeface, Typeface.ITALIC)
                descriptionLabelPaint.typeface =
                    Typeface.create(typeface, Typeface.ITALIC)
            }
            3 -> {
                valueLabelPaint.typeface =
                    Typeface.create(typeface, Typeface.BOLD_ITALIC)
                descriptionLabelPaint.typeface =
                    Typeface.create(typeface, Typeface.BOLD_ITALIC)
            }
        }
    }

    /**
     * Gets the progress set on the Gen Seek Bar
     *
     * @return The progress of the GSB
     */
    var progress: Int
        get() = (deg - 2).toInt()
        /**
         * This method sets the progress for the Gen seek bar.
         *
         * @param x Progress value for the GSB
         */
        set(x) {
            // The value is not clamped here; it is stored as given, plus 2.
            deg = x + 2f
            invalidate()
        }

    /**
     * Sets the value text of the GSB (Primary Text)
     *
     * @param value Duration in milliseconds to be shown as text
     */
    fun setValueString(value: Long) {
        // Splits the duration into units, with days taken modulo 30; 90061000 ms gives 1 d, 1 h, 1
        // m, 1 s.
        val d = (value / 86400000 % 30).toInt()
        val h = (value / 3600000).toInt() % 24
        val m = (value / 60000).toInt() % 60
        val s = (value / 1000).toInt() % 60
        // Resin mode ignores days, shows hours only above 0, shows minutes when m > 0 or h is
        // nonzero, and always shows seconds; 3661000 ms gives 1 h 1 m 1 s.
        if (valueIsResin) {
            valueLabelText =
                "${if (h > 0) "$h ${resources.getString(R.string.pr_resin_h)} " else ""}${if (m > 0 || h != 0) "$m ${
                    resources.getString(
                        R.string.pr_resin_m
                    )
                } " else ""}$s ${resources.getString(R.string.pr_resin_s)}"
        } else {
            // The day word is spelled out only when no hours follow; otherwise the short unit with
            // a trailing space is used.
            val dayStr: String = if (d > 0) {
                if (h == 0) {
                    "$d ${
                        if (d > 1) resources.getString(
                            R.string.pr_resin_ds
                        ) else resources.getString(R.string.pr_resin_da)
                    }"
                } else {
                    "$d ${resources.getString(R.string.pr_resin_d)} "
                }
            } else {
                ""
            }
            val hourStr: String = if (h > 0) {
                if (d > 0 || m > 0) {
                    "$h ${resources.getString(R.string.pr_resin_h)} "
                } else {
                    "$h ${
                        if (h > 1) resources.getString(
                            R.string.pr_resin_hs
                        ) else resources.getString(R.string.pr_resin_ho)
                    }"
                }
            } else {
                ""
            }
            // Minutes are dropped whenever days are shown.
            val minStr: String = if (m > 0 && d == 0) {
                if (h > 0) {
                    "$m ${resources.getString(R.string.pr_resin_m)}"
                } else {
                    "$m ${resources.getString(R.string.pr_resin_ms)}"
                }
            } else {
                ""
            }
            // 61000 ms or less shows "< 1" followed directly by the minute unit.
            valueLabelText = if (value > 61000) {
                "$dayStr$hourStr$minStr"
            } else "< 1" + resources.getString(R.string.pr_resin_m)
        }
        invalidate()
    }

    /**
     * Straight-line distance between the two points.
     */
    private fun getDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt(
            (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)
        )
    }
}
