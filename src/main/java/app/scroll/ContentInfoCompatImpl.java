/*
 * Adapts several unrelated objects through one field chosen by kind. Kind 3 wraps a platform
 * ContentInfo, kind 2 wraps what ContentInfoFactory makes from a clip and source, kind 1 wraps a
 * LogSessionId, and the remaining kinds wrap a mutable state starting at false. Getters cast
 * wrapped to ContentInfo, while the setters and build cast it to ContentInfo.Builder, so a call on
 * the wrong kind throws ClassCastException. build turns a builder into a new kind 3 instance
 * inside ContentInfoCompat. offerScrollCaptureTarget ignores wrapped and offers the platform a
 * ScrollCaptureTarget for the last-sorted candidate in a layout tree.
 */
package app.scroll;

import android.content.ClipData;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.metrics.LogSessionId;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.ScrollCaptureTarget;

import app.coroutines2.GestureTargetView;
import app.functions.LayoutNodes;

import geometry.ComposeResult;

import graphics.RectConverter;

import checks.IconCatalog;


import media.LogSessionIds;

import compose.ComposeHelpers;

import vectors.NodeVector;

import content.ContentInfoFactory;

import functions.Function1;

import scopes.ScopeHolder;

import traversal.ErrorIcon;

import compat.ContentInfoBuilder;
import compat.ContentInfoCompat;
import compat.ContentInfoSource;

import sorting.NodeTree;
import sorting.SortComparator;

import ui.density.ViewportBounds;

import arrays.ArrayUtils;

import kotlin.coroutines.CoroutineContext;

import java.util.function.Consumer;

public final class ContentInfoCompatImpl implements ContentInfoBuilder, ContentInfoSource {
    public final int kind;
    public Object wrapped;

    public ContentInfoCompatImpl(ContentInfo delegate) {
        this.kind = 3;
        // getClass acts as a null check, so a null delegate throws NullPointerException here.
        delegate.getClass();
        this.wrapped = delegate;
    }

    public ContentInfoCompatImpl(ClipData clip, int source) {
        this.kind = 2;
        this.wrapped = ContentInfoFactory.create(clip, source);
    }

    public ContentInfoCompatImpl(int kind) {
        this.kind = kind;
        Object initialValue;
        // Kind 1 starts from LogSessionIds.create(), the value setLogSessionId later compares
        // against. Every other kind passed here starts from a mutable state holding false.
        switch (kind) {
            case 1:
                this.wrapped = LogSessionIds.create();
                break;
            default:
                initialValue = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                this.wrapped = initialValue;
                break;
        }
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.wrapped).getClip();
    }

    @Override
    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) this.wrapped).setLinkUri(uri);
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat(new ContentInfoCompatImpl(((ContentInfo.Builder) this.wrapped).build()));
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.wrapped).getSource();
    }

    @Override
    public void setFlags(int flags) {
        ((ContentInfo.Builder) this.wrapped).setFlags(flags);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.wrapped).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.wrapped;
    }

    public void offerScrollCaptureTarget(GestureTargetView view, NodeTree layoutTree, CoroutineContext parentCoroutineContext, Consumer targetConsumer) {
        // Starts with a 16-slot backing array. forEachNode visits the tree's nodes from index 0,
        // and the Pending object refers to NodeVector.add, so each candidate it reports is
        // appended.
        NodeVector candidates = new NodeVector(new ScrollCaptureCandidate[16]);
        ErrorIcon.forEachNode(
            layoutTree.getNodes(),
            0,
            new Pending(1, 8, NodeVector.class, candidates, "add", "add(Ljava/lang/Object;)Z")
        );
        Function1[] order = {ControlMode.PRIMARY, ControlMode.SECONDARY};
        SortComparator comparator = new SortComparator(3, order);
        // Sorts just the filled range from 0 to size, using a comparator built from the two
        // ControlMode selectors in the order listed.
        ArrayUtils.sortRange(candidates.content, comparator, 0, candidates.size);
        // The last candidate after sorting is the one offered
        int topIndex = candidates.size;
        // With an empty vector there is no target, and the method returns without offering
        // anything; otherwise the element at size minus 1 is used.
        ScrollCaptureCandidate target = (ScrollCaptureCandidate) (topIndex == 0 ? null : candidates.content[topIndex - 1]);
        if (target == null) {
            return;
        }
        ViewportBounds bounds = target.viewportBoundsInWindow;
        ScopeHolder scopeHolder = fs.c0_2.c(parentCoroutineContext);
        // KeyboardActionType serves as the platform ScrollCaptureCallback for this target. It
        // receives the candidate node, its bounds, the scope holder, this object and the view.
        KeyboardActionType callback = new KeyboardActionType(
                target.node,
                bounds,
                scopeHolder,
                this,
                view
        );
        ComposeResult windowBounds = LayoutNodes.getFor(target.coordinates)
                .measure(target.coordinates, true);
        
        // For example, a packed value of 0x0000000A00000014 gives the point (10, 20). The low half
        // is cast to int, so its top bit becomes the sign of y.
        long scrollBounds = bounds.getPacked();
        // The measured window bounds, as a Rect, become the target's local visible rect.
        Rect zoneRect = RectConverter.toRect(ErrorIcon.getBounds(windowBounds));
        // Packed value: x in the high 32 bits, y in the low 32 bits
        Point position = new Point(
                (int) (scrollBounds >> 32),
                (int) (scrollBounds & 0xFFFFFFFFL)
        );
        ScrollCaptureTarget scrollTarget = new ScrollCaptureTarget(view, zoneRect, position, callback);
        scrollTarget.setScrollBounds(RectConverter.toRect(bounds));
        targetConsumer.accept(scrollTarget);
    }

    public void setLogSessionId(LogSessionId id) {
        // Compares the held id, which must be a LogSessionId for the cast to pass, with a fresh
        // LogSessionIds.create(), the value kind 1 starts with. The result goes to
        // IconCatalog.check before the id is replaced.
        IconCatalog.check(((LogSessionId) this.wrapped).equals(LogSessionIds.create()));
        this.wrapped = id;
    }

    @Override
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) this.wrapped).setExtras(bundle);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3:
                return "ContentInfoCompat{" + ((ContentInfo) wrapped) + "}";
            default:
                return super.toString();
        }
    }
}
