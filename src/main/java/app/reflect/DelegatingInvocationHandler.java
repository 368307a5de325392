/*
 * A dynamic-proxy handler that forwards each call to a delegate object by looking the same method
 * up again through the delegate's own class loader. It also makes the handler compare equal and
 * hash the same way its delegate does.
 */
package app.reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler implements InvocationHandler {
    public final Object delegate;

    public DelegatingInvocationHandler(Object obj) { this.delegate = obj; }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj instanceof DelegatingInvocationHandler) {
            return delegate.equals(((DelegatingInvocationHandler) obj).delegate);
        }
        return delegate.equals(obj);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object target = delegate;
        ClassLoader loader = target.getClass().getClassLoader();
        try {
            // Resolving by name through the delegate's loader lets the call work when the proxy's
            // interface was loaded elsewhere; getDeclaredMethod finds only methods declared
            // directly on that class, not inherited ones.
            Class<?> clazz = Class.forName(method.getDeclaringClass().getName(), true, loader);
            Class<?>[] paramTypes = method.getParameterTypes();
            Method targetMethod = clazz.getDeclaredMethod(method.getName(), paramTypes);
            return targetMethod.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwrapping lets callers see the delegate's own exception rather than the reflection
            // wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
