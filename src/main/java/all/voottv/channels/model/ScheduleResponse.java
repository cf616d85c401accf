package all.voottv.channels.model;

/**
 * The showtime service's answer to a schedule request.
 */
public class ScheduleResponse {

    private Schedule schedule;

    public Schedule getSchedule() {
        return schedule;
    }
}
