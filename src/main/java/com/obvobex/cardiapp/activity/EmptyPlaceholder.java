/*
 * Declares no fields or methods, so it holds no state and does nothing.
 */
package com.obvobex.cardiapp.activity;

class EmptyPlaceholder
{
}
