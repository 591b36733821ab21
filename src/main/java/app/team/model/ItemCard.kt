package app.team.model

/**
 * One card of a swipeable card stack (transfer market, player ratings); ad slots are cards too.
 */
abstract class ItemCard
