package controller;

/**
 * The type of WidgetCollector.controller. Nothing in the program sets or reads that field, so the
 * type has no members.
 */
public final class WidgetController {
}
