/*
 * Packs several unrelated callbacks into one class. kind picks the behaviour, and first and second
 * hold two captured values that each branch casts to the types it expects. apply, l and run switch
 * on kind, while b and f ignore it and always read the same pair of types, so an instance works
 * only for the interface method matching the kind and types it was built with. The branches cover
 * a campaign fetch and rate-limit counting, an auth view refresh, reporting map entries, task
 * continuations, and storing or dispatching in-app message state.
 */
package app.studio.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import com.design.studio.view.RequireAuthView;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.RateLimit;
import com.google.protobuf.p_2;

import ei.q_2;
import ei.s_2;

import hh.a0_2;
import hh.d0_2;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import le.b0_2;
import le.h0_2;
import le.i0_2;
import le.k0_2;
import le.o0_2;
import le.u_2;
import le.y;

import ve.x_2;

import xd.r_2;

public final class SwitchCallbacks implements androidx.activity.result.b_2, h8.a_2.a_3, ka.a_2, xh.a_2, xh.c_2 {

   public final int kind;
   public final Object first;
   public final Object second;

   public SwitchCallbacks(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object apply(final Object input) {
      switch (kind) {
         case 6:
            final var first = (u_2) this.first;
            final var second = (sh.h_2) this.second;
            final var campaignRequest = (yf.b_2) input;
            final sh.h_2 single;
            // When first.n.a() is false the fetch is skipped, and the else branch logs that
            // automatic data collection is disabled. Both branches build the same fallback, a
            // fresh yf.e_2 with H set to 1L; the enabled branch uses it only as the alternative to
            // the fetched result.
            if (first.n.a()) {
               final l1.a_2 keySupplier = new l1.a_2(17);
               final ei.e_2 deferred = new ei.e_2<>(second, keySupplier);
               final ei.n fetched = new ei.n<>(deferred, new l1.b_2(first, 12, campaignRequest));
               final p_2.a_2 emptyBuilder = yf.e_2.L();
               emptyBuilder.u();
               yf.e_2.H((yf.e_2) emptyBuilder.t, 1L);
               final ei.m_2 emptyResponse = sh.h_2.d((yf.e_2) emptyBuilder.s());
               final s_2 withFallback = new s_2<>(fetched, emptyResponse);
               final q_2 firstPeek = new q_2<>(withFallback, new kd.c_2(1), zh.a_2.d);
               final q_2 secondPeek = new q_2<>(firstPeek, new be.n(4, first), zh.a_2.d);
               // Each sink is null-checked before it is captured, so a missing one throws a
               // NullPointerException while the chain is assembled, not when it later runs.
               final le.b_2 firstSink = first.j;
               Objects.requireNonNull(firstSink);
               final q_2 thirdPeek = new q_2<>(secondPeek, new l1.v_2(1, firstSink), zh.a_2.d);
               final o0_2 secondSink = first.k;
               Objects.requireNonNull(secondSink);
               final q_2 fourthPeek = new q_2<>(thirdPeek, new o0.b_2(3, secondSink), zh.a_2.d);
               final q_2 lastPeek = new q_2<>(fourthPeek, zh.a_2.d, new jc.b_2(3));
               single = lastPeek.e(ei.d.s);
            } else {
               o9.a_2.q0("Automatic data collection is disabled, not attempting campaign fetch from service.");
               final p_2.a_2 builder = yf.e_2.L();
               builder.u();
               final var response = (yf.e_2) builder.t;
               yf.e_2.H(response, 1L);
               final var built = (yf.e_2) builder.s();
               single = sh.h_2.d(built);
            }
            return single;
         default:
            final var limits = (i0_2) this.first;
            final var rateLimit = (RateLimit) this.second;
            final var counter = (h0_2) input;
            var defaultLimits = k0_2.d_3;
            final p_2.a_2 counterBuilder = h0_2.O(counter);
            counterBuilder.u();
            final var counterMessage = (h0_2) counterBuilder.t;
            h0_2.I(counterMessage);
            var count = counter.M() + 1;
            counterBuilder.u();
            final var countedMessage = (h0_2) counterBuilder.t;
            h0_2.H(countedMessage, count);
            var updatedCounter = (h0_2) counterBuilder.s();
            final p_2.a_2 limitsBuilder = i0_2.K(limits);
            var limiterKey = rateLimit.limiterKey();
            // A null limiter key throws here, before the limits builder is changed; otherwise the
            // new counter is put under that key.
            Objects.requireNonNull(limiterKey);
            limitsBuilder.u();
            final var limitsMessage = (i0_2) limitsBuilder.t;
            var counters = i0_2.H(limitsMessage);
            counters.put(limiterKey, updatedCounter);
            return (i0_2) limitsBuilder.s();
      }
   }

   @Override
   public final void b(Object object) {
      var requireAuthView = (RequireAuthView) this.first;
      var callback = (bj.l_2) this.second;
      Boolean bool = (Boolean) object;
      int defaultValue = RequireAuthView.defaultValue;
      Intrinsics.checkNotNullParameter(requireAuthView, "this$0");
      Intrinsics.checkNotNullParameter(callback, "$callback");
      // The view's visibility is refreshed before the callback runs, and a null result throws from
      // the null check instead of reaching the callback.
      requireAuthView.updateVisibility();
      Intrinsics.checkNotNullExpressionValue(bool, "it");
      callback.invoke(bool);
   }

   @Override
   public final Object f() {
      final var target = (f8.j_2) this.first;
      final var map = (Map<String, Integer>) this.second;
      target.getClass();
      // Every entry is reported with the same INVALID_PAYLOD reason, passing its integer value and
      // then its key to target.i.f.
      for (final var entry : map.entrySet()) {
         final var intValue = entry.getValue().intValue();
         final var reason = c8.c_2.a_2.INVALID_PAYLOD;
         final var key = entry.getKey();
         target.i.f(intValue, reason, key);
      }
      return null;
   }

   @Override
   public final Object l(ka.g_2 task) {
      switch (kind) {
         case 2:
            var owner = (r_2) this.first;
            var argument = (d0_2) this.second;
            owner.getClass();
            // The task's result is cast to a0_2, and its h output, given argument and owner.c,
            // becomes the result of a new task from ka.j_2.e.
            return ka.j_2.e(((a0_2) task.o()).h(argument, owner.c));
         case 8:
            final var context = (Context) this.first;
            final var intent = (Intent) this.second;
            final Object lock = ve.j_2.c;
            // The task result is read only when m9.f_2.a() holds, and a retry through ve.j_2.a
            // with the same context and intent happens only for a result of 402. Any other outcome
            // passes the original task on unchanged.
            var retry = m9.f_2.a() && ((Integer) task.o()).intValue() == 402;
            if (retry) {
               return ve.j_2.a(context, intent).j(new yd.g_2(3), new kd.c_2(17));
            } else {
               return task;
            }
         default:
            final var pending = (x_2) this.first;
            final var str = (String) this.second;
            // The key is removed while holding pending's monitor, and the same task is returned so
            // later continuations see its result.
            synchronized (pending) {
               final var map = pending.b;
               map.remove(str);
               return task;
            }
      }
   }

   @Override
   public final void run() {
      switch (kind) {
         case 3:
            final var holder = (le.e_2) first;
            final var response = (yf.e_2) second;
            holder.d = response;
            break;
         case 4:
            final var listener = (le.l_2) first;
            final var action = (Action) second;
            final b0_2 handler = listener.f;
            final InAppMessage inAppMessage = listener.h;
            // Test messages skip both reporting calls, but the listeners below are still notified.
            if (!inAppMessage.getCampaignMetadata().getIsTestMessage()) {
               handler.c.getId().i(new y(handler, inAppMessage));
               handler.c(inAppMessage, "fiam_action", true);
            }
            // Each registered entry is notified on the shared le.i_2.f executor, with one
            // submitted task per entry carrying the message and the action.
            final var iterator = handler.f.a.values().iterator();
            while (iterator.hasNext()) {
               final var entry = (le.i_2.a_2) iterator.next();
               final ThreadPoolExecutor executor = le.i_2.f;
               executor.execute(new l1.r_2(2, entry, inAppMessage, action));
            }
            break;
         default:
            final var store = (le.q_2) first;
            final var request = (yf.b_2) second;
            final yf.b_2 defaultRequest = le.q_2.c;
            store.getClass();
            store.b = sh.h_2.d(request);
            break;
      }
   }
}
