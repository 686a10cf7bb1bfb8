/*
 * Declares a memberless annotation; with no @Retention it defaults to class-file retention, so
 * reflection at runtime cannot see it.
 */
package com.dorsavia.funpass.wsutils;

public @interface ApiCall {}
