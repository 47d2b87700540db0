package app.common.base.adapter

/**
 * Marks a screen whose list loads more pages as the user scrolls (the screen's scroll listener
 * asks it for the next page).
 */
interface LoadMoreListener
