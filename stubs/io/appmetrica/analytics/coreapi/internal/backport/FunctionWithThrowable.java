package io.appmetrica.analytics.coreapi.internal.backport;

/** Stand-in for AppMetrica's function type (an analytics service): one input, one result. */
public interface FunctionWithThrowable {
    Object apply(Object input) throws Throwable;
}
