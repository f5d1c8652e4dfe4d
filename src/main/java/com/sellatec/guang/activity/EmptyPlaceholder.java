/*
 * Declares a package-private class with no fields, methods or constructors.
 */
package com.sellatec.guang.activity;

class EmptyPlaceholder
{
}
