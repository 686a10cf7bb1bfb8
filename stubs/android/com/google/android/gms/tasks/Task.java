// Stand-in for Google Pay, which isn't available here; nothing answers the payment sheet, so it
// stays unpaid unless a test delivers the result.
package com.google.android.gms.tasks;

/**
 * A pending result of a Play services call. The stand-in's only task is loading payment data,
 * which AutoResolveHelper turns into the payment sheet.
 */
public abstract class Task<TResult> {
}
