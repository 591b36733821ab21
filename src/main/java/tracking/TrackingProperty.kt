package tracking

/**
 * One value sent with a tracked screen, named by its subclass.
 */
sealed class TrackingProperty(val value: Any)

class CategoryProperty(category: String) : TrackingProperty(category)

class ActionProperty(action: String) : TrackingProperty(action)

class LabelProperty(label: String) : TrackingProperty(label)

class DetailProperty(detail: String) : TrackingProperty(detail)

class PositionProperty(position: Int) : TrackingProperty(position)
