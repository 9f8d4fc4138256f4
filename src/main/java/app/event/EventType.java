/*
 * Names the events the bus carries; each constant's ordinal picks its listener list in EventBus.
 */
package app.event;

public enum EventType {
    UPDATE_NOTIFICATIONS,
    LEAVE_TEAM,
    DOWNLOADS,
    UPDATE_FAN_FOLLOWING,
    UPDATE_PLAYER_FOLLOW,
    UPDATE_PLAYERS,
    UPDATE_INVITE,
    ADD_INVITE,
    DELETE_INVITE,
    REMOVE_PLAYERS,
    DELETE_MESSAGE,
    UPDATE_INBOX,
    UPDATE_NOTIFICATION,
    UPDATE_COUNT,
    UPDATE_NOTIFICATION_PLAYER,
    UPDATE_PLAYER_FOLLOWER_FOLLOWING
}
