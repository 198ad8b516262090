/*
 * Tests the pieces around a BottomSheetBehavior: the drag callback, the saved state, the insets
 * translator and the animator listener. Each test builds a behavior with behavior(), which fixes
 * the offsets, and drives it with a view laid out at a chosen top. release() makes a fresh
 * callback, releases a new sheet and reads back both the state the behavior reached and where the
 * sheet's top ended, so each release case checks one branch of the settle choice. The capture test
 * changes one behavior step by step, so each assertion depends on the fields set before it.
 */
package app.ui.behavior

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Parcel
import android.view.AbsSavedState
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shape.ShapeBackgroundDrawable
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class BehaviorTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Parent 1000 high; expanded at 100 when fitting contents, half expanded at 400, collapsed at 600. */
    private fun behavior(fitToContents: Boolean = true, hideable: Boolean = false) = BottomSheetBehavior<View>().apply {
        // The release cases expect a hidden sheet to end with its top at parentHeight, 1000, and a
        // sheet that does not fit to contents to expand to top 0.
        parentHeight = 1000; fitToContentsOffset = 100; halfExpandedOffset = 400; collapsedOffset = 600
        // The release cases use velocities on both sides of this threshold: 100, 300 and 400 below
        // it, 1000 and 2000 above it.
        peekHeight = 400; significantVelocityThreshold = 500f
        this.fitToContents = fitToContents; this.hideable = hideable
    }

    /**
     * The sheet is 1000 high with its top edge at top. Calling layout directly sets top, so the
     * callback can read it without a parent measuring the view.
     */
    private fun sheetAt(top: Int) = View(context).apply { layout(0, top, 100, top + 1000) }

    /** Releases a sheet at top with the velocities; the state it settles to, and its new top. */
    private fun release(behavior: BottomSheetBehavior<View>, top: Int, yVel: Float, xVel: Float = 0f): Pair<Int, Int> {
        val sheet = sheetAt(top)
        BottomSheetDragCallback(behavior).onReleased(sheet, xVel, yVel)
        // sheet.top is read as soon as onReleased returns, so each expected top is where the
        // callback has put the view by then.
        return behavior.state to sheet.top
    }

    @Test
    fun dragIsClampedBetweenTheExpandedOffsetAndTheDragRange() {
        val callback = BottomSheetDragCallback(behavior())
        val sheet = sheetAt(300)
        // The sheet's left is 0, and a proposed left of 250 is expected to come back as 0.
        assertEquals(0, callback.clampHorizontal(sheet, 250))
        // A sheet that can't hide is kept between 100 and 600: 20 rises to the expanded offset
        // 100, 350 passes unchanged, and 900 falls back to the collapsed offset 600.
        assertEquals(100, callback.clampVertical(sheet, 20))
        assertEquals(350, callback.clampVertical(sheet, 350))
        assertEquals(600, callback.clampVertical(sheet, 900))
        // Once the behavior is hideable, 900 is no longer cut to 600.
        assertEquals(900, BottomSheetDragCallback(behavior(hideable = true)).clampVertical(sheet, 900))
    }

    @Test
    fun aReleaseSettlesToTheStateOfItsBranch() {
        // Fling up.
        assertEquals(STATE_EXPANDED to 100, release(behavior(), 500, -1000f))
        // Without fitToContents, a fling up from 450 (below the half-expanded offset 400) stops at
        // 400.
        assertEquals(STATE_HALF_EXPANDED to 400, release(behavior(fitToContents = false), 450, -1000f))
        // From 300, which is already above 400, the same fling carries on to full expansion at top
        // 0.
        assertEquals(STATE_EXPANDED to 0, release(behavior(fitToContents = false), 300, -1000f))
        // Fling down past the hide velocity, and a slow release low on a hideable sheet.
        assertEquals(STATE_HIDDEN to 1000, release(behavior(hideable = true), 700, 2000f))
        // At 400, under the threshold of 500, the sheet still hides because it is released at 850,
        // well below the collapsed offset 600.
        assertEquals(STATE_HIDDEN to 1000, release(behavior(hideable = true), 850, 400f))
        // Released still, or moving mostly sideways: the nearest offset.
        assertEquals(STATE_EXPANDED, release(behavior(), 300, 0f).first)
        // Here the sideways speed of 300 is larger than the vertical speed of 100. From 400, the
        // offset 600 is 200 away and 100 is 300 away, so the sheet collapses.
        assertEquals(STATE_COLLAPSED, release(behavior(), 400, 100f, xVel = 300f).first)
        // Without fitToContents, the tops 0, 400 and 600 compete. 150 is 150 from 0 and 250 from
        // 400. Both 350 and 450 are 50 from 400. 550 is 50 from 600 and settles at top 600.
        assertEquals(STATE_EXPANDED, release(behavior(fitToContents = false), 150, 0f).first)
        assertEquals(STATE_HALF_EXPANDED, release(behavior(fitToContents = false), 350, 0f).first)
        assertEquals(STATE_HALF_EXPANDED, release(behavior(fitToContents = false), 450, 0f).first)
        assertEquals(STATE_COLLAPSED to 600, release(behavior(fitToContents = false), 550, 0f))
        // A slow fling down on a sheet that can't hide.
        assertEquals(STATE_COLLAPSED, release(behavior(), 200, 300f).first)
        // Without fitToContents, a slow release down from 450 stops at 400 and one from 550 goes
        // to 600. In both cases the sheet lands on the nearer offset rather than always dropping
        // to the lowest one.
        assertEquals(STATE_HALF_EXPANDED, release(behavior(fitToContents = false), 450, 300f).first)
        assertEquals(STATE_COLLAPSED, release(behavior(fitToContents = false), 550, 300f).first)
    }

    @Test
    fun captureIsRefusedWhileDraggingScrollingOrForAnotherView() {
        val sheet = sheetAt(100)
        // The sheet is the behavior's own view, and pointer 7 is recorded as the active pointer.
        val behavior = behavior().apply { viewRef = WeakReference(sheet); activePointerId = 7 }
        val callback = BottomSheetDragCallback(behavior)
        assertTrue(callback.tryCapture(sheet, 7))
        // A different view at the same top is refused, even with the same pointer.
        assertFalse(callback.tryCapture(sheetAt(100), 7))

        // The sheet is expanded and its nested child reports it can scroll for negative
        // directions. Capture with the active pointer 7 is refused, while another pointer, 8, is
        // accepted.
        behavior.state = STATE_EXPANDED
        behavior.nestedScrollingChildRef = WeakReference(object : View(context) {
            override fun canScrollVertically(direction: Int) = direction < 0
        })
        assertFalse(callback.tryCapture(sheet, 7))
        assertTrue(callback.tryCapture(sheet, 8))

        // While the sheet is already dragging, capture is refused for any pointer.
        behavior.state = STATE_DRAGGING
        assertFalse(callback.tryCapture(sheet, 8))
        behavior.state = STATE_COLLAPSED
        // The sheet is collapsed, but touchingScrollingChild is set, so capture is refused as
        // well.
        behavior.touchingScrollingChild = true
        assertFalse(callback.tryCapture(sheet, 8))
    }

    @Test
    fun dragStateReachesTheBehaviorOnlyWhenDraggable() {
        val behavior = behavior()
        BottomSheetDragCallback(behavior).onDragStateChanged(STATE_DRAGGING)
        assertEquals(STATE_DRAGGING, behavior.state)
        // With draggable off, the callback leaves the state at STATE_COLLAPSED instead of taking
        // STATE_DRAGGING.
        val locked = behavior().apply { draggable = false }
        BottomSheetDragCallback(locked).onDragStateChanged(STATE_DRAGGING)
        assertEquals(STATE_COLLAPSED, locked.state)
    }

    @Test
    fun savedStateSurvivesAParcel() {
        // The fields get values that differ from behavior()'s peek height of 400 and from each
        // other's booleans, so a field that is dropped or swapped in the parcel shows up in the
        // asserts.
        val behavior = behavior(fitToContents = false, hideable = true).apply { state = STATE_HALF_EXPANDED; peekHeight = 250; skipCollapsed = false }
        val parcel = Parcel.obtain()
        BottomSheetSavedState(AbsSavedState.EMPTY_STATE, behavior).writeToParcel(parcel, 0)
        // Writing left the parcel's position at the end, so it has to be rewound before
        // createFromParcel can read the fields back.
        parcel.setDataPosition(0)
        val restored = BottomSheetSavedState.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        // assertSame expects the restored super state to be that very EMPTY_STATE instance, not
        // merely an equal one.
        assertSame(AbsSavedState.EMPTY_STATE, restored.superState)
        assertEquals(STATE_HALF_EXPANDED, restored.state)
        assertEquals(250, restored.peekHeight)
        assertFalse(restored.fitToContents)
        assertTrue(restored.hideable)
        assertFalse(restored.skipCollapsed)
    }

    /**
     * Builds an insets animation of one type with no interpolator and zero duration, then sets its
     * fraction directly, so no animation has to run.
     */
    private fun animation(typeMask: Int, fraction: Float) =
        WindowInsetsAnimationCompat(typeMask, null, 0).apply { this.fraction = fraction }

    @Test
    fun aViewFollowsOnlyTheImeInsetsAnimation() {
        // The expected 150 equals 200 × (1 − 0.25). The status-bar animation is skipped, and the
        // first IME animation's fraction, 0.25, is used rather than the later one at 1.
        val translator = InsetsTranslator(View(context)).apply { endOffset = 200 }
        val ime = WindowInsetsCompat.Type.ime()
        translator.applyInsetsTranslation(WindowInsetsCompat.CONSUMED,
            listOf(animation(WindowInsetsCompat.Type.statusBars(), 0.5f), animation(ime, 0.25f), animation(ime, 1f)))
        assertEquals(150f, translator.view.translationY)
    }

    @Test
    fun animatorUpdatesTheSheetShapeAndTheLabel() {
        // With a linear interpolator, setting the current fraction to 0.25 makes the animated
        // value 0.25, which is the value the listener should pass on.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply { interpolator = LinearInterpolator(); setCurrentFraction(0.25f) }
        val behavior = behavior()
        // This first update runs before materialShapeDrawable is assigned, and the test expects it
        // to finish without failing.
        MaterialAnimatorListener(0, behavior).onAnimationUpdate(animator)
        behavior.materialShapeDrawable = ShapeBackgroundDrawable(Color.WHITE, 16f)
        MaterialAnimatorListener(0, behavior).onAnimationUpdate(animator)
        // Once a drawable is set, an update writes progress 0.25 into its drawable state and marks
        // it dirty.
        assertEquals(0.25f, behavior.materialShapeDrawable.drawableState.progress)
        assertTrue(behavior.materialShapeDrawable.dirty)
        behavior.materialShapeDrawable.dirty = false
        MaterialAnimatorListener(0, behavior).onAnimationUpdate(animator)
        // After dirty is cleared, repeating the same progress leaves the drawable clean, so an
        // unchanged value is not marked again.
        assertFalse(behavior.materialShapeDrawable.dirty)

        val layout = TextInputLayout(context, null)
        // Given 1 and a TextInputLayout, the same 0.25 lands in the layout's collapsing text
        // helper as its expansionFraction.
        MaterialAnimatorListener(1, layout).onAnimationUpdate(animator)
        assertEquals(0.25f, layout.collapsingTextHelper.expansionFraction)
    }
}
