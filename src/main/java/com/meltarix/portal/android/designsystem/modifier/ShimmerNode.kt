package com.meltarix.portal.android.designsystem.modifier

import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.LayoutDirection

import kotlin.math.hypot

/**
 * A [DrawModifierNode] that draws a moving shimmer effect in the node's [shape].
 *
 * High performance is achieved by:
 * 1. Pre-allocating the [Paint] and [Matrix] objects.
 * 2. Caching the [Shader] instance and only updating its local matrix in [ContentDrawScope.draw].
 */
class ShimmerNode(
    var visible: Boolean,
    var shape: Shape,
) : Modifier.Node(),
    DrawModifierNode,
    CompositionLocalConsumerModifierNode,
    GlobalPositionAwareModifierNode,
    ObserverModifierNode {

    /** The host that this node is attached to. */
    internal var attachedHost: NovaShimmerHostState? = null

    /** Global window position of the node (computed in [onGloballyPositioned]). */
    private var globalX = 0f
    private var globalY = 0f

    /** Matrix reused for shader transformations to avoid allocation in the draw loop. */
    private val shaderMatrix = Matrix()

    /** The Paint instance reused for drawing. Kept persistent to manage the [LinearGradient] shader. */
    private val paint = AndroidPaint()
    /**
     * Packed size the shader was last built for; Unspecified makes the first real size build it.
     */
    private var cachedSize: Long = Size.Unspecified.packedValue

    /** The current theme used to generate the shader. Cached to detect changes. */
    private var cachedTheme: NovaShimmerTheme? = null
    /**
     * Outline plus the layout direction and shape it was made from, compared each frame to decide
     * on a rebuild.
     */
    private var cachedOutline: Outline? = null
    private var cachedLayoutDirection: LayoutDirection? = null
    private var cachedShape: Shape? = null

    /**
     * While visible with a theme, only the shimmer is drawn and drawContent is never called, so it
     * stands in place of the content.
     */
    override fun ContentDrawScope.draw() {
        if (!visible) {
            drawContent()
            return
        }

        // Read once into a local so the checks below all see the same host.
        val currentHost = attachedHost
        val theme = currentHost?.theme

        // If no host is provided or no theme is found, draw standard content.
        if (theme == null) {
            drawContent()
            return
        }

        // Используем размеры хоста для создания общего градиента, если он есть.
        // В противном случае используем размеры этого узла (fallback).
        val gradientWidth = currentHost?.waveSize ?: (
            hypot(this.size.width, this.size.height) * 2f
            )

        // Множитель прогресса определяется общим источником из хоста.
        val normalizedProgress = currentHost?.progress?.floatValue ?: 0f

        // Adjust shader properties ONLY when the theme or size changes.
        val sizeChanged = cachedSize != size.packedValue
        if (sizeChanged || cachedTheme != theme) {
            // The gradient runs horizontally from 0 to gradientWidth / 2. Angle and offset are
            // applied later through the local matrix, so only a theme or size change needs a new
            // shader. CLAMP extends the edge colors beyond that span.
            paint.shader = LinearGradient(
                0f,
                0f,
                gradientWidth / 2f,
                0f,
                theme.argbColors,
                theme.colorPositions,
                Shader.TileMode.CLAMP,
            )
            cachedSize = size.packedValue
            cachedTheme = theme
        }

        // Pre-calculate the outline geometry to prevent allocation in the draw loop.
        if (cachedOutline == null ||
            sizeChanged ||
            cachedLayoutDirection != layoutDirection ||
            cachedShape != shape
        ) {
            cachedOutline = shape.createOutline(size, layoutDirection, this)
            cachedLayoutDirection = layoutDirection
            cachedShape = shape
        }

        // --- Critical Path: Optimized drawing ---

        // normalizedProgress от 0 до 1 соответствует перемещению шейдера
        // от одной его границы (за видимой областью) до другой.
        val dx = (normalizedProgress * gradientWidth) - gradientWidth / 2f

        // dx goes from -gradientWidth / 2 at progress 0 to +gradientWidth / 2 at progress 1; e.g.
        // width 800 and progress 0.25 give dx = -200. The offset is post-applied, so it is not
        // rotated.
        shaderMatrix.reset()
        // Берем угол напрямую из темы
        shaderMatrix.setRotate(theme.angle)

        // Корректируем смещение на глобальные координаты ноды для синхронизации с окном.
        shaderMatrix.postTranslate(dx - globalX, -globalY)

        // The existing shader gets the new matrix in place instead of being rebuilt every frame.
        val shader = paint.shader
        if (shader != null) {
            shader.setLocalMatrix(shaderMatrix)
            paint.shader = shader
        }

        val canvas = drawContext.canvas

        // Используем закэшированный геометрический контур для максимальной скорости
        when (val outline = cachedOutline!!) {
            is Outline.Rectangle -> {
                canvas.drawRect(outline.rect, paint)
            }
            is Outline.Rounded -> {
                val roundRect = outline.roundRect
                // All corners share one radius unless the shape gave them different ones; then the
                // outline is drawn as a path.
                if (!roundRect.isSimple) {
                    canvas.drawPath(Path().apply { addRoundRect(roundRect) }, paint)
                } else {
                    canvas.drawRoundRect(
                        roundRect.left,
                        roundRect.top,
                        roundRect.right,
                        roundRect.bottom,
                        roundRect.bottomLeftCornerRadius.x,
                        roundRect.bottomLeftCornerRadius.y,
                        paint,
                    )
                }
            }
            is Outline.Generic -> {
                canvas.drawPath(outline.path, paint)
            }
        }
    }

    override fun onAttach() {
        // Registers with the current host using the same lookup that later read changes repeat.
        onObservedReadsChanged()
    }

    override fun onDetach() {
        // Balances the increment from onObservedReadsChanged, so activeNodeCount only counts
        // attached, visible nodes.
        attachedHost?.let { it.activeNodeCount.intValue -= 1 }
        attachedHost = null
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // Window coordinates let every node under one host sample a single shared gradient, so the
        // shine lines up across nodes.
        val position = coordinates.localToWindow(Offset.Zero)
        globalX = position.x
        globalY = position.y
    }

    override fun onObservedReadsChanged() {
        // Re-runs this method whenever the provided host changes.
        observeReads {
            val newHost = currentValueOf(LocalNovaShimmerHostState)
            if (visible) {
                // Moves the count from the old host to the new one; an unchanged host is skipped,
                // so a node is never counted twice.
                if (newHost != attachedHost) {
                    attachedHost?.let { it.activeNodeCount.intValue -= 1 }
                    attachedHost = newHost
                    attachedHost?.let { it.activeNodeCount.intValue += 1 }
                }
            } else {
                attachedHost?.let { it.activeNodeCount.intValue -= 1 }
                attachedHost = null
            }
        }
    }
}
