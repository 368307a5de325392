package app.core2;

import is.e1_2;
import is.v0_2;

import java.io.BufferedWriter;

public abstract class LogState {
   public static final e1_2 enabledFlow = v0_2.c(Boolean.FALSE);
   /**
    * Both names point to the same flow, which starts out false.
    */
   public static final e1_2 enabledFlowRef = enabledFlow;
   public static boolean logEnabled;
   public static BufferedWriter logWriter;
   public static final Object lock = new Object();
   /** The logger object the callers load before they log (app.core.Logger2). */
   public static final Object INSTANCE = app.core.Logger2.INSTANCE;
}
