package app.team.model

/**
 * An ad slot placed between the cards of a swipeable stack; each slot is its own card.
 */
class AdCard : ItemCard()
