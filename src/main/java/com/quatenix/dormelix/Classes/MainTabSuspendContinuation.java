/*
 * Keeps the suspended state of TabIconUtil.getTabIconDrawable between suspension points. label
 * records where to resume, the I$0 and L$ fields hold saved locals, and result receives the value
 * delivered on resumption.
 */
package com.quatenix.dormelix.Classes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MainTabSuspendContinuation extends ContinuationImpl {
   int I$0;
   Object L$0;
   Object L$1;
   Object L$2;
   Object L$3;
   Object L$4;
   int label;
   Object result;
   final TabIconUtil this$0;

   public MainTabSuspendContinuation(TabIconUtil outer, Continuation completion) {
      super(completion);
      this$0 = outer;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // 标记为恢复调用后重新进入挂起函数
      label |= 0x80000000;
      // Re-enters getTabIconDrawable with null arguments; the real values come from the state
      // saved in this continuation.
      return TabIconUtil.getTabIconDrawable(this$0, null, null, null, this);
   }
}
