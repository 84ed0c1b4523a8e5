/*
 * Static helpers for the scanner code, covering logging, coroutine plumbing, collection and range
 * utilities, and Android checks. Each of the six log methods reads the static loggingEnabled flag
 * first. Only when the flag is set does it build a tag from the calling class through
 * getCallerClassName, so that method must be called directly from a log method. runSuspending and
 * addSuppressed pass any caught Throwable on unchanged through rethrow, without wrapping it. The
 * other helpers hold no state and do not depend on each other.
 */
package app.scanner;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import com.elvishew.xlog.LogLevel;

import dev.galletix.codebook.R;
import dev.galletix.codebook.data.database.CodeBookDatabase;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import collections.GrowableList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import continuation.CachingContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Incomplete;
import coroutines.IncompleteStateBox;
import kotlinx.coroutines.CoroutineDispatcher;
import dispatch.InterceptedContinuation;
import dispatch.ScopedCoroutine;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import logging.Loggers;
import navigation.Destination;
import navigation.DestinationParents;
import platform.SdkVersionHolder;
import ranges.IntRangeCheck;
import reflect.SuppressedMethodHolder;
import androidx.savedstate.SavedStateRegistryOwner;
import sequences.Sequences;
import androidx.room.RoomSQLiteQuery;
import text.StringHelpers;
import kotlin.reflect.KClass;

public abstract class AppUtilsKt {
    /**
     * Shared switch for all six log methods; while false they return at once without walking the
     * stack or touching a logger.
     */
    public static boolean loggingEnabled;

    /**
     * Logs at INFO under the caller's short class name; the flag is checked before
     * getCallerClassName, so a disabled log costs no stack walk.
     */
    public static final void logInfo(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (loggingEnabled) {
            Loggers.forTag(getCallerClassName()).getLogger().log(message, LogLevel.INFO);
        }
    }

    /**
     * Attaches exception as suppressed by throwable; passing the same object twice is skipped,
     * since Throwable.addSuppressed rejects self-suppression with IllegalArgumentException.
     */
    public static void addSuppressed(Throwable throwable, Throwable exception) {
    try {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            Integer sdkVersion = SdkVersionHolder.sdkVersion;
            // A null sdkVersion is treated like a new platform and takes the direct call.
            if (sdkVersion == null || sdkVersion.intValue() >= 19) {

                throwable.addSuppressed(exception);
            }
            else {
                // Below version 19 the method is only reached through reflection
                Method method = SuppressedMethodHolder.addSuppressed;
                // Without a reflected method the exception is dropped silently.
                if (method == null) return;

                method.invoke(throwable, exception);
            }
        }
    } catch (Throwable e) {
        // Reflection failures such as IllegalAccessException or InvocationTargetException leave
        // here unwrapped.
        throw rethrow(e);
    }
    }

    /**
     * Freezes the list and returns it, or the shared GrowableList.EMPTY when it holds no elements,
     * so callers must use the returned list rather than the argument.
     */
    public static GrowableList markAsConsumed(GrowableList list) {
        if (list.backing != null) {
            // Only a list with no backing list may be frozen.
            throw new IllegalStateException();
        }
        // checkMutable runs before readOnly is set.
        list.checkMutable();
        list.readOnly = true;
        return list.length <= 0 ? GrowableList.EMPTY : list;
    }

    public static final void logDebug(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (loggingEnabled) {
            Loggers.forTag(getCallerClassName()).getLogger().log(message, LogLevel.DEBUG);
        }
    }

    public static final void logError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (loggingEnabled) {
            Loggers.forTag(getCallerClassName()).getLogger().log(message, LogLevel.ERROR);
        }
    }

    public static void suspendMarker() {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /**
     * Same gating as logError, but the exception is handed to logException so it is logged along
     * with the message.
     */
    public static final void logErrorWithThrowable(String message, Exception exception) {
        if (loggingEnabled) {
            Loggers.forTag(getCallerClassName()).getLogger().logException(LogLevel.ERROR, message, exception);
        }
    }

    // Tag taken from the class that called the logging method
    public static final String getCallerClassName() {
        // Index 4 relies on a fixed call depth between the stack walk and the calling code; an
        // extra wrapper method in between would shift the tag to the wrong class.
        String className = Thread.currentThread().getStackTrace()[4].getClassName();
        Intrinsics.checkNotNullExpressionValue(className, "getClassName(...)");
        return StringHelpers.shortName(className);
    }

    /**
     * Maps a KClass to a Java class that can hold objects, e.g. a KClass whose Java class is int
     * gives Integer.class, and String gives String.class unchanged. The cast assumes the KClass
     * implements ClassBasedDeclarationContainer.
     */
    public static final Class getBoxedClass(KClass type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Class<?> javaClass = ((ClassBasedDeclarationContainer) type).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "boolean":
                return Boolean.class;
            case "byte":
                return Byte.class;
            case "char":
                return Character.class;
            case "double":
                return Double.class;
            case "float":
                return Float.class;
            case "int":
                return Integer.class;
            case "long":
                return Long.class;
            case "short":
                return Short.class;
            case "void":
                return Void.class;
            default:
                return javaClass;
        }
    }

    // Wraps the continuation with its dispatcher once and caches the result
    public static Continuation intercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        CachingContinuationImpl continuationImpl = continuation instanceof CachingContinuationImpl ? (CachingContinuationImpl) continuation : null;
        // Only CachingContinuationImpl is wrapped. Any other continuation is returned unchanged. The
        // wrapper is built once and later calls return the cached value.
        if (continuationImpl != null && (continuation = continuationImpl.intercepted) == null) {
            // The interceptor found in the context is cast to CoroutineDispatcher, so an
            // interceptor of any other kind fails here with ClassCastException.
            ContinuationInterceptor interceptor = (ContinuationInterceptor) continuationImpl.getContext().get(ContinuationInterceptor.Key);
            if (interceptor != null) {
                continuation = new InterceptedContinuation((CoroutineDispatcher) interceptor, continuationImpl);
            } else {
                // With no interceptor the continuation caches itself, so later calls skip the
                // context lookup.
                continuation = continuationImpl;
            }
            continuationImpl.intercepted = continuation;
        }
        return continuation;
    }

    /**
     * Returns an immutable one-element list; a null element is allowed and counts as that element.
     */
    public static List singletonListOf(Object element) {
        List singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }

    /**
     * Returns true as soon as any destination in the sequence generated from destination with
     * DestinationParents.PARENT has the given id, and false once the sequence ends without a
     * match.
     */
    public static final boolean containsId(Destination destination, int destinationId) {
        Intrinsics.checkNotNullParameter(destination, "<this>");
        Iterator it = Sequences.generate(destination, DestinationParents.PARENT).iterator();
        while (it.hasNext()) {
            if (((Destination) it.next()).id == destinationId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nulls slots from i inclusive to i2 exclusive, e.g. (a, 1, 3) clears a[1] and a[2]; nothing
     * happens when i is at least i2.
     */
    public static final void clearRange(Object[] array, int i, int i2) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        while (i < i2) {
            array[i] = null;
            i++;
        }
    }

    /**
     * Runs the query with null as the second argument; the caller owns the returned Cursor and
     * must close it.
     */
    public static final Cursor rawQuery(CodeBookDatabase codeBookDatabase, RoomSQLiteQuery sqlQuery) {
        Intrinsics.checkNotNullParameter(codeBookDatabase, "db");
        Intrinsics.checkNotNullParameter(sqlQuery, "sqLiteQuery");
        return codeBookDatabase.query(sqlQuery, null);
    }

    public static final void setSavedStateOwner(View view, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Stores owner under the saved-state registry owner tag id; passing null sets that tag to
        // null.
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    // Runs the block and completes the coroutine with its result unless it suspended
    public static final Object runSuspending(ScopedCoroutine coroutine, ScopedCoroutine receiver, Function2 block) {
        try {
            Object result = null;
            try {
                // The arity check sits inside the try, so a failure there is also stored as a
                // CompletedExceptionally instead of propagating.
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable th) {
                result = new CompletedExceptionally(th, false);
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A suspended block is left to finish later, so tryComplete must not run yet.
            if (result == suspended) {
                return suspended;
            }
            // A thrown exception reaches tryComplete as a CompletedExceptionally, so it is
            // rethrown below rather than returned.
            Object state = coroutine.tryComplete(result);
            if (state == ScopedCoroutine.COMPLETING_ALREADY) {
                return suspended;
            }
            if (state instanceof CompletedExceptionally) {
                throw ((CompletedExceptionally) state).cause;
            }
            // A boxed incomplete state is unwrapped to its inner state; a box holding null is
            // returned as it is.
            if (state instanceof IncompleteStateBox) {
                Incomplete incomplete = ((IncompleteStateBox) state).state;
                if (incomplete != null) {
                    return incomplete;
                }
            }
            return state;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static void checkMainThread() {
        // A thread with no Looper has a null myLooper, which never equals the main looper, so it
        // also throws.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }

    public static IntRangeCheck toIntRange(int from, int to) {
        // Converts the half-open [from, to) to the closed range [from, to - 1]. Example: (2, 5) gives
        // 2..4. When to is Integer.MIN_VALUE, to - 1 would wrap around, so EMPTY is returned
        // instead.
        return to <= Integer.MIN_VALUE ? IntRangeCheck.EMPTY : new IntRangeCheck(from, to - 1, 1);
    }

    /**
     * Logs at WARN, with the same flag check and caller tag as logInfo.
     */
    public static final void logWarn(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (loggingEnabled) {
            Loggers.forTag(getCallerClassName()).getLogger().log(message, LogLevel.WARN);
        }
    }

    /**
     * Like logErrorWithThrowable but at WARN level.
     */
    public static final void logWarnWithThrowable(String message, Exception exception) {
        if (loggingEnabled) {
            Loggers.forTag(getCallerClassName()).getLogger().logException(LogLevel.WARN, message, exception);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is erased, so checked exceptions pass through unwrapped; the RuntimeException
        // return type lets callers write "throw rethrow(e)" so the compiler sees the path end.
        throw (T) th;
    }
}
