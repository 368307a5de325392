/*
 * Shows content that animates between values of a target state: a resolves its arguments, builds a
 * transition for targetState and hands it to b, which keeps the list of states on screen and lays
 * each one out in its own keyed group. Both functions first fold the composer's per-argument
 * checks into a dirty bit set, then either run their body or call V. State that must outlive one
 * call (scope, visible list, content map, transform, size flag, measure policy) is read back from
 * the composer and rebuilt only when its key changed or the slot still holds the empty marker
 * i1.m_2.a. Each function ends by handing its final arguments to the restart scope.
 */
package androidx.compose.animation

import app.core.e2_2
import i1.a1
import i1.i1_2
import i1.r_2
import i1.s1_2
import i1.v0_2
import kp.k_2
import ui.density.n_2
import t1.w_2
import u2.j_2
import up.z1_2
import util.hash.g0_2
import util.hash.o0_2
import v1.d_2
import v1.h_2
import v1.m_2
import v1.p_2
import app.coroutines2.p1_2
import x.e_2
import x.f_2
import x.i_2
import x.o_2
import x.t0_2
import y.n1_2
import y.o1_2
import y.r1
import y.u1_2

abstract class a_2 {
    companion object {
        @JvmField
        val b: Int = 0

        // Int.MIN_VALUE packed into both 32-bit halves.
        @JvmField
        val a: Long = Int.MIN_VALUE.toLong().let { packed -> (packed and 0xffffffffL) or (packed shl 32) }

        /**
         * Each argument owns a bit field in changed: 2/4 for targetState, 16/32 for modifier,
         * 128/256 for transitionSpec, 1024/2048 for contentAlignment, 8192/16384 for label,
         * 65536/131072 for contentKey and 524288/1048576 for content. The higher value is set when
         * the composer's check on that argument returns true. Bit 2 of defaults marks the modifier
         * as omitted.
         */
        @JvmStatic
        fun a(
            targetState: Any?,
            modifier: p_2?,
            transitionSpec: k_2?,
            contentAlignment: d_2?,
            label: String?,
            contentKey: k_2?,
            content: q1.b_2?,
            composer: r_2,
            changed: Int,
            defaults: Int
        ) {
            composer.d0(1501828832)
            // targetState is checked only when its field is empty in changed, and bit 8 picks h
            // over f as the check. Either way, every incoming bit is kept.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.f(targetState) else composer.h(targetState)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                // An omitted modifier gets both bits of its field (0x30), so the skip test below
                // counts it as unchanged.
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            // 0xd80 and 0x30000 fill the fields of transitionSpec, contentAlignment and contentKey
            // outright, so those three never block a skip. Only targetState, modifier, label and
            // content are actually checked.
            val withStatics = dirty or 0xd80
            var dirtyAll = (if ((changed and 0x6000) == 0) withStatics or (if (composer.f(label)) 16384 else 8192) else withStatics) or 0x30000
            if ((0x180000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.h(content)) 1048576 else 524288)
            }
            val finalModifier: p_2?
            val finalTransitionSpec: k_2?
            val finalAlignment: d_2?
            val finalContentKey: k_2?
            if (composer.S(dirtyAll and 1, (0x92493 and dirtyAll) != 599186)) {
                val resolvedModifier = if (modifierDefault != 0) m_2.f else modifier
                // The spec is written into the slot the first time, while it still holds the empty
                // marker, and read back on every later call, so the same x.c_2.i instance is
                // reused.
                var specSlot = composer.P()
                val empty: v0_2 = i1.m_2.a
                if (specSlot === empty) {
                    specSlot = x.c_2.i
                    composer.m0(specSlot)
                }
                finalTransitionSpec = specSlot as k_2
                val alignment: h_2 = v1.c_2.f
                var keySlot = composer.P()
                if (keySlot === empty) {
                    keySlot = x.c_2.z
                    composer.m0(keySlot)
                }
                finalContentKey = keySlot as k_2
                // The mask moves the label flag into the second field position: 16384 shifted
                // right by 9 is 32, next to targetState's bits kept by 0xe.
                val transition: r1 = u1_2.e(targetState, label, composer, (dirtyAll and 0xe) or ((dirtyAll shr 9) and 0x70), 0)
                val shifted = dirtyAll shr 3
                finalModifier = resolvedModifier
                // b numbers its fields transition, modifier, transitionSpec, contentAlignment,
                // contentKey, content. Bits 4 to 12 therefore pass as they are. The shift by 3
                // moves contentKey from 0x30000 to 0x6000 and content from 0x180000 to 0x30000.
                // The transition field is left zero, so b checks it itself.
                b(
                    transition,
                    finalModifier!!,
                    finalTransitionSpec,
                    alignment,
                    finalContentKey,
                    content,
                    composer,
                    (dirtyAll and 0x1ff0) or (0xe000 and shifted) or (shifted and 0x70000)
                )
                finalAlignment = alignment
            } else {
                // On this path the incoming arguments are kept untouched, so the restart lambda
                // receives exactly what this call was given.
                composer.V()
                finalModifier = modifier
                finalTransitionSpec = transitionSpec
                finalAlignment = contentAlignment
                finalContentKey = contentKey
            }
            // x.d_2 gets the resolved values together with the original changed and defaults, so
            // the default flags travel with them.
            val restartScope: s1_2? = composer.t()
            if (restartScope != null) {
                restartScope.d = x.d_2(
                    targetState,
                    finalModifier,
                    finalTransitionSpec,
                    finalAlignment,
                    label,
                    finalContentKey,
                    content,
                    changed,
                    defaults
                )
            }
        }

        /**
         * Expects the layout a builds: 2/4 transition, 16/32 modifier, 128/256 transitionSpec,
         * 1024/2048 contentAlignment, 8192/16384 contentKey, 65536/131072 content. Each field left
         * empty in changed is filled by a composer check, using f for transition, modifier and
         * alignment and h for the rest.
         */
        @JvmStatic
        fun b(
            transition: r1,
            modifier: p_2,
            transitionSpec: k_2,
            contentAlignment: d_2,
            contentKey: k_2,
            content: q1.b_2?,
            composer: r_2,
            changed: Int
        ) {
            composer.d0(511725103)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(transition)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(transitionSpec)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(contentAlignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(contentKey)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(content)) 131072 else 65536)
            }
            // Same test as in a, over six fields: the bits under 0x12493 are compared against
            // 0x12492.
            if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.j(p1_2.n)
                // Only a transition field of exactly 4 recreates the scope, the visible list and
                // the content map, so nothing from an earlier transition object carries over. A
                // value of 2, or both bits set, keeps them.
                val transitionChanged = dirty and 0xe
                val scopeInvalid = transitionChanged == 4
                var scopeSlot = composer.P()
                val empty: v0_2 = i1.m_2.a
                if (scopeInvalid || scopeSlot === empty) {
                    scopeSlot = o_2(transition, contentAlignment)
                    composer.m0(scopeSlot)
                }
                val rootScope = scopeSlot as o_2
                val itemsInvalid = transitionChanged == 4
                var itemsSlot = composer.P()
                if (itemsInvalid || itemsSlot === empty) {
                    // The visible list starts out holding only the transition's current state.
                    val initial = arrayOf<Any?>(transition.a.z0())
                    val list = t1.p_2<Any?>()
                    list.addAll(vo.m_2.e0(initial))
                    composer.m0(list)
                    itemsSlot = list
                }
                val currentlyVisible = itemsSlot as t1.p_2<Any?>
                val mapInvalid = transitionChanged == 4
                var mapSlot = composer.P()
                if (mapInvalid || mapSlot === empty) {
                    o0_2.a
                    mapSlot = g0_2()
                    composer.m0(mapSlot)
                }
                val contentMap = mapSlot as g0_2
                val currentState: e2_2 = transition.a
                val targetState: i1_2 = transition.d
                // If the current state is no longer in the list, for example after the transition
                // object was replaced, the list is reset to that single state.
                if (!currentlyVisible.contains(currentState.z0())) {
                    currentlyVisible.clear()
                    currentlyVisible.add(currentState.z0())
                }
                // Once the transition has settled only the current state stays visible.
                if (currentState.z0() == targetState.value) {
                    if (currentlyVisible.size != 1 || currentlyVisible.get(0) != currentState.z0()) {
                        currentlyVisible.clear()
                        currentlyVisible.add(currentState.z0())
                    }
                    if (contentMap.e != 1 || contentMap.c(currentState.z0())) {
                        contentMap.a()
                    }
                    rootScope.b = contentAlignment
                }
                // A new target replaces the visible item with the same content key, or is appended.
                if (currentState.z0() != targetState.value && !currentlyVisible.contains(targetState.value)) {
                    // A linear search for the first visible item whose contentKey equals the
                    // target's; running off the end leaves -1. With visible [A, B] keyed 1 and 2,
                    // a target C of key 2 gives index 1 and the list [A, C], while key 3 gives [A,
                    // B, C].
                    val iterator = currentlyVisible.listIterator()
                    var index = 0
                    while (true) {
                        val snapshotIterator = iterator as w_2
                        if (!snapshotIterator.hasNext()) {
                            index = -1
                            break
                        }
                        if (contentKey.invoke(snapshotIterator.next()) == contentKey.invoke(targetState.value)) {
                            break
                        }
                        index++
                    }
                    if (index == -1) {
                        currentlyVisible.add(targetState.value)
                    } else {
                        currentlyVisible.set(index, targetState.value)
                    }
                }
                // When c is false for either the target or the current state, the map is cleared
                // and refilled. Every visible state then gets a fresh lambda from e_2, capturing
                // the transition, spec, scope and list. With [A, C] and C missing, both A and C
                // are rebuilt.
                if (contentMap.c(targetState.value) && contentMap.c(currentState.z0())) {
                    composer.b0(1969054067)
                    composer.p(false)
                } else {
                    composer.b0(1966468977)
                    contentMap.a()
                    val count = currentlyVisible.size
                    for (i in 0 until count) {
                        val stateForContent = currentlyVisible.get(i)
                        contentMap.m(
                            stateForContent,
                            q1.c_2.e(
                                -23915175,
                                e_2(transition, stateForContent, transitionSpec, rootScope, currentlyVisible, content),
                                composer
                            )
                        )
                    }
                    composer.p(false)
                }
                // The transform from transitionSpec is recomputed when the composer check flags
                // either the transition segment or the scope, and is kept otherwise.
                val segment: o1_2 = transition.f()
                val scopeChanged = composer.f(rootScope)
                val specChanged = composer.f(segment) or scopeChanged
                var transformSlot = composer.P()
                if (specChanged || transformSlot === empty) {
                    transformSlot = transitionSpec.invoke(rootScope) as x.w_2
                    composer.m0(transformSlot)
                }
                val contentTransform = transformSlot as x.w_2
                val rootTransition: r1 = rootScope.a
                val rootChanged = composer.f(rootScope)
                var animatingSlot = composer.P()
                // shouldAnimateSize is sticky. It turns true once the root transition is running
                // and sizeTransform holds a value, stays true even if that value later becomes
                // null, and drops to false only when current equals target.
                if (rootChanged || animatingSlot === empty) {
                    animatingSlot = i1.b_2.x(false)
                    composer.m0(animatingSlot)
                }
                val shouldAnimateSize = animatingSlot as a1<Any?>
                val sizeTransform: a1<Any?> = i1.b_2.B(contentTransform.d, composer)
                if (rootTransition.a.z0() == rootTransition.d.value) {
                    shouldAnimateSize.value = false
                } else if (sizeTransform.value != null) {
                    shouldAnimateSize.value = true
                }
                val animateSize = shouldAnimateSize.value as Boolean
                var sizeModifier: p_2 = m_2.f
                val sizeAnimation: n1_2?
                if (animateSize) {
                    composer.b0(1353180665)
                    // The size animation exists only while animateSize is true; otherwise null
                    // goes to SizeModifierElement below.
                    sizeAnimation = u1_2.b(rootScope.a, y.d_2.q, null, composer, 0, 2)
                    val animationChanged = composer.f(sizeAnimation)
                    var clipSlot = composer.P()
                    if (animationChanged || clipSlot === empty) {
                        val transform = sizeTransform.value as t0_2?
                        // A size transform with clip off leaves the content unclipped.
                        clipSlot = if (transform != null && !transform.a) sizeModifier else z1_2.f(sizeModifier)
                        composer.m0(clipSlot)
                    }
                    sizeModifier = clipSlot as p_2
                    composer.p(false)
                } else {
                    composer.b0(1353446707)
                    composer.p(false)
                    sizeAnimation = null
                }
                // The caller's modifier comes first, then the optional clip, then the size element
                // that reads sizeAnimation, sizeTransform and the scope.
                val layoutModifier = modifier.a(
                    sizeModifier.a(
                        AnimatedContentTransitionScopeImpl.SizeModifierElement(sizeAnimation, sizeTransform, rootScope)
                    )
                )
                // Built from rootScope the first time the slot holds the empty marker.
                var policySlot = composer.P()
                if (policySlot === empty) {
                    policySlot = i_2(rootScope)
                    composer.m0(policySlot)
                }
                val measurePolicy = policySlot as i_2
                val groupKey = composer.T
                // Folds the 64-bit group key into 32 bits by xoring its halves. For example,
                // 0x0000000100000002 becomes 0x100000003, whose low 32 bits give 3.
                val compositeKeyHash = (groupKey xor (groupKey ushr 32)).toInt()
                val localMap: i1.o1_2 = composer.l()
                val materialized: p_2 = v1.a_2.c(composer, layoutModifier)
                val nodeFactory: u2.i_2 = j_2.b
                composer.f0()
                // When S is true, the node comes from j_2.b; otherwise p0 is called instead.
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.p0()
                }
                // The policy, local map, key hash and materialized modifier reach the node through
                // the j_2 entries f, e, g and d. The hash is written only when S is true or the
                // value read back differs from it.
                i1.b_2.C(composer, measurePolicy, j_2.f)
                i1.b_2.C(composer, localMap, j_2.e)
                val setCompositeKeyHash: u2.h_2 = j_2.g
                if (composer.S || composer.P() != compositeKeyHash) {
                    wk.j_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                i1.b_2.C(composer, materialized, j_2.d)
                composer.b0(-860173498)
                val count = currentlyVisible.size
                // Each visible item is composed inside a group keyed by contentKey(item), so
                // replacing or appending list entries keeps each group tied to its key. An item
                // with no map entry composes nothing.
                for (i in 0 until count) {
                    val item = currentlyVisible.get(i)
                    composer.Z(-2026002954, contentKey.invoke(item))
                    val itemContent = contentMap.g(item) as kp.n_2?
                    if (itemContent == null) {
                        composer.b0(1618454323)
                    } else {
                        composer.b0(-2026001778)
                        itemContent.invoke(composer, 0)
                    }
                    composer.p(false)
                    composer.p(false)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.V()
            }
            // f_2 receives the arguments as passed in, together with the original changed.
            val restartScope: s1_2? = composer.t()
            if (restartScope != null) {
                restartScope.d = f_2(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed)
            }
        }
    }
}
