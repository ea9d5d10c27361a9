package com.elmerel.contentfactory;

/**
 * Names a piece of content: a query to run, or a hit that a content factory returns.
 */
public interface ContentIdentifier {
}
